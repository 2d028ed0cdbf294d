package app.data

/**
 * Listed among OGDatabase's DAOs for its type converters; it declares no queries of its own.
 */
interface SessionCompleteDao
