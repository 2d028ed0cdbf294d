package network

/**
 * The module of the HTTP client bindings: the OkHttp client (app.ongo.di.ProvidersFactory kind 3),
 * the Moshi instance (serialization.SerializationModuleFactory), its Retrofit converter
 * (ConverterModuleFactory) and the Retrofit instance (client.ClientModuleFactory). It holds no
 * state; the factories build each binding themselves.
 */
class NetworkModule
