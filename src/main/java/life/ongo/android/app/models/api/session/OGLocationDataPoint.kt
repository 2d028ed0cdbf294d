/*
 * Holds one location sample and converts it to and from a database entity, map and platform
 * location types, and a Parcel. fromEntity and toEntity move times between Instant and
 * ZonedDateTime in the device's default zone, so the moment survives a round trip but the zone is
 * always the system one. Parceling writes fields here, while reading back is left to the creator
 * object.
 */
package life.ongo.android.app.models.api.session

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.entity.LocationDataPointEntity
import app.mapping.LocationDataPointCreator
import app.serialization.adapters.ZonedDateTimeSerializer
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Moshi maps lng to the JSON key "long". The timestamp default is taken at construction, so a
 * point built without one carries its creation time.
 */
@JsonClass(generateAdapter = true)
@Serializable
class OGLocationDataPoint(

    var seg: Int = 0,
    var lat: Double = 0.0,
    @Json(name = "long")
    var lng: Double = 0.0,
    var altitude: Double = 0.0,

    @Serializable(with = ZonedDateTimeSerializer::class)
    var timestamp: ZonedDateTime = ZonedDateTime.now(),

    var ha: Double = 0.0,
    var va: Double = 0.0

) : OGObject(), Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun fromEntity(entity: LocationDataPointEntity): OGLocationDataPoint {
            return OGLocationDataPoint().apply {
                objectId = entity.objectId
                createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
                updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
                seg = entity.seg
                lat = entity.lat
                lng = entity.lng
                altitude = entity.altitude
                timestamp = entity.timestamp.atZone(ZoneId.systemDefault())
                ha = entity.ha
                va = entity.va
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OGLocationDataPoint> = LocationDataPointCreator()

    }

    /**
     * Each ZonedDateTime goes back to an Instant, and the three nulls fill constructor slots that
     * have no counterpart here.
     */
    fun toEntity(): LocationDataPointEntity = LocationDataPointEntity(
        objectId,
        createdAt.toInstant(),
        updatedAt.toInstant(),
        null,
        null,
        null,
        seg,
        lat,
        lng,
        altitude,
        timestamp.toInstant(),
        ha,
        va
    )

    fun toLatLng(): LatLng {
        return LatLng(lat, lng)
    }

    fun toLocation(): Location {
        return Location("acme").also {
            it.latitude = lat
            it.longitude = lng
            it.altitude = altitude
            it.accuracy = ha.toFloat()
            it.verticalAccuracyMeters = va.toFloat()
            it.time = timestamp.toInstant().toEpochMilli()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Parcel values are read back strictly in write order, so any reader must follow this
        // exact sequence.
        parcel.writeInt(seg)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeDouble(altitude)
        parcel.writeSerializable(timestamp)
        parcel.writeDouble(ha)
        parcel.writeDouble(va)

    }

}
