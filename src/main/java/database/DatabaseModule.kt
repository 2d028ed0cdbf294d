package database

/**
 * The Dagger module of the database. Its provider bodies stand in the generated factories
 * (SwitchingProviderRoom builds OGDatabase as "OGDatabase" with the eight Migrations; it and
 * SwitchingProviderDao / SwitchingProviderDaoMulti hand out the DAOs), so it declares no members.
 */
class DatabaseModule
