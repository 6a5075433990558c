/*
 * Supplies a transport named FIREBASE_ML_SDK with JSON encoding from the injected factory.
 */
package app.model;

public final class JsonTransportSupplier implements inject.InstanceProvider {

    public final transport.TransportFactory transportFactory;

    public JsonTransportSupplier(transport.TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        // Each get call asks the factory again and builds a fresh Encoding.
        return this.transportFactory.getTransport("FIREBASE_ML_SDK", new transport.Encoding("json"), JsonPayloadTransformer.INSTANCE);
    }
}
