/*
 * Supplies a FIREBASE_ML_SDK transport that uses proto encoding and ProtoPayloadTransformer,
 * obtained from the injected factory.
 */
package app.model;

public final class ProtoTransportSupplier implements inject.InstanceProvider {

    /**
     * Held so that get can request a transport on every call.
     */
    public final transport.TransportFactory transportFactory;

    public ProtoTransportSupplier(transport.TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        return this.transportFactory.getTransport("FIREBASE_ML_SDK", new transport.Encoding("proto"), ProtoPayloadTransformer.INSTANCE);
    }
}
