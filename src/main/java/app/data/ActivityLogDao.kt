package app.data

import app.entity.LocationDataPointEntity

/**
 * The location points of a run workout. Implemented by SessionDownloadDao.
 */
interface ActivityLogDao {
    suspend fun insert(point: LocationDataPointEntity)
}
