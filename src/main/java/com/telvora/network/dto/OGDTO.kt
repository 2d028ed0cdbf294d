/*
 * Declares identity and timestamp properties for DTOs, annotated so objectId maps to the JSON key
 * _id.
 */
package com.telvora.network.dto

import com.squareup.moshi.Json
import java.time.Instant

interface OGDTO {
    @Json(name = "_id")
    val objectId: String
    @Json(name = "createdAt")
    val createdAt: Instant
    @Json(name = "updatedAt")
    val updatedAt: Instant
}
