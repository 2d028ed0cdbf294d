package life.ongo.android.app.services.retrofit

/**
 * Represents remote file in S3 and associated metadata.
 */
class S3FileInfo(
  val name: String,
  val s3key: String,
  val size: Long,
  val url: String
)
