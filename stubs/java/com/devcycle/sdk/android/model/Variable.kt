// Stand-in for the DevCycle feature-flag SDK's variable (not served here): a key and its value.
package com.devcycle.sdk.android.model

class Variable<T : Any>(val key: String, val value: T)
