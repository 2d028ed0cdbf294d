/*
 * Declares two calls to absolute URLs supplied by the caller through @Url, which replaces the base
 * URL for that request.
 */
package life.ongo.android.app.services.retrofit

import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * In the upload, each signedData entry becomes a part named by its key, and Retrofit writes parts
 * in parameter order, so these fields always come before the file part.
 */
interface SystemApi {

    // Absolute upload URL, sent without authentication.
    @POST
    @Headers("Multipart: true", "No-Authentication: true")
    @Multipart
    suspend fun uploadResourceFile(
        @Url actionUrl: String,
        @PartMap() signedData: HashMap<String, RequestBody>,
        @Part fileFormData: MultipartBody.Part,
    ): Response<Unit>

    // Absolute status URL, sent without authentication.
    @GET
    @Headers("No-Authentication: true")
    suspend fun systemStatus(@Url statusUrl: String): SystemStatusResponse
}
