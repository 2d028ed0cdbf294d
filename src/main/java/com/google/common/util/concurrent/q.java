/*
 * Abstract base implementing f0_2 that adds no members of its own.
 */
package com.google.common.util.concurrent;

public abstract class q implements f0_2 {
}
