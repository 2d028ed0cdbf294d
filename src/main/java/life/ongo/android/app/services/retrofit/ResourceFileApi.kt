/*
 * Retrofit interface for resource files: getting signed URLs for a photo or video by name and
 * MIME-style type, creating a resource file record from S3FileInfo, and streaming a file from an
 * absolute URL.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.common.OGResourceFile
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ResourceFileApi {

    @POST("/api/resource-files/{type}")
    suspend fun create(
        @Path("type") type: String,
        @Body s3FileInfo: S3FileInfo
    ): OGResourceFile

    @GET("/api/resource-files/photo/signed-url")
    suspend fun imageSignedUrl(
        @Query("file_name") fileName: String,
        @Query("file_type") fileType: String,
    ): ResourceFileSignedUrlResponse

    @GET("/api/resource-files/video/signed-url")
    suspend fun videoSignedUrl(
        @Query("file_name") fileName: String,
        @Query("file_type") fileType: String,
    ): ResourceFileSignedUrlResponse

    @Streaming
    @GET
    @Headers("No-Authentication: true")
    fun download(
        @Url fileUrl: String
    ): Call<ResponseBody>

    /**
     * The companion extends FileFieldKeys, so its members are reachable directly through
     * ResourceFileApi.
     */
    companion object : FileFieldKeys()

}
