package api

/**
 * The module of the Retrofit service bindings: each API interface is created from the Retrofit
 * instance by the switching factories in app.di (SwitchingProviderService and its siblings). It holds
 * no state.
 */
class ApiModule
