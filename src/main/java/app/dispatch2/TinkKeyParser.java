/*
 * Implements several single-method interfaces on one class, and kind chooses the behaviour where a
 * method has more than one. b turns a serialized Tink key record into a typed key. It checks the
 * type URL, parses the protobuf key and requires version 0, then builds an XChaCha20Poly1305,
 * AES-CMAC or HMAC key from the key bytes, parameters, variant and id. apply encodes a
 * GraphicsData as UTF-8 JSON bytes, and processRegistrar returns the registrar's component list.
 */
package app.dispatch2;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.components.ComponentRegistrar;

import app.cast.parcel.CmacKeyTag;
import app.cast.parcel.HmacKeyTag;
import app.cast.parcel.KeyBuilder;
import app.cast.parcel.ParamsBuilderTag;

import tinkproto.CmacKeyProto;
import tinkproto.HmacKeyProto;
import tinkproto.XChaChaKeyProto;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.List;

import app.graphics.util.GraphicsData;
import app.task2.Transformer;

import tinkaead.XChaChaKey;
import tinkaead.XChaChaProtoMapping;
import tinkaead.XChaChaVariant;

import tinkmac.AesCmacProtoMapping;
import tinkmac.CmacParams;
import tinkmac.HmacParams;
import tinkmac.HmacProtoMapping;

import tinkutil.ByteArrays;
import tinkutil.KeyMaterial;

import android.support.v4.media.e_2;

import callbacks.Callback;
import codec.Codecs;
import components.RegistrarProcessor;
import events.Event;
import events.EventListener;
import json.JsonEncoder;
import keys.ParsedKey;
import mediautil.TypedConsumer;
import playback.PlaybackCallback;

public final class TinkKeyParser implements TypedConsumer, com.google.crypto.tink.internal.c_2, com.google.crypto.tink.internal.p_2, RegistrarProcessor, Transformer, EventListener, Callback {
    /**
     * Fixed at construction. b reads it as 1, 6 or any other value, and invoke reads it as 0, 1, 2
     * or any other value.
     */
    public final int kind;

    public TinkKeyParser(int kind, EventDispatcher source, PlaybackCallback callback) {
        this.kind = kind;
    }

    public TinkKeyParser(int kind) {
        this.kind = kind;
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public Object apply(Object obj) {
        // An argument that is not a GraphicsData fails here with ClassCastException, before any
        // encoding.
        GraphicsData data = (GraphicsData) obj;
        // Throws NullPointerException before encoding if Codecs.INSTANCE is null.
        Codecs.INSTANCE.getClass();
        // Naming UTF-8 explicitly keeps the bytes independent of the platform's default charset.
        return JsonEncoder.DEFAULT.encodeToString(data).getBytes(Charset.forName("UTF-8"));
    }

    // kind 1 parses XChaCha20Poly1305 keys, kind 6 AES-CMAC keys, anything else HMAC keys.
    @Override
    public ParsedKey b(com.google.crypto.tink.internal.w_2 input) throws GeneralSecurityException {
        switch (this.kind) {
            case 1:
                {
                    // Every branch casts input to com.google.crypto.tink.internal.u, so any other
                    // w_2 subtype fails with ClassCastException.
                    com.google.crypto.tink.internal.u serialization = (com.google.crypto.tink.internal.u) input;
                    // The URL check sits outside the try, so a wrong type URL reaches the caller
                    // as IllegalArgumentException, not GeneralSecurityException.
                    if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                        throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                    }
                    try {
                        XChaChaKeyProto proto = XChaChaKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                        // Thrown inside the try but not matched by its catch, so the caller sees
                        // this message unchanged.
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // This branch catches only InvalidProtocolBufferException. An
                        // IllegalArgumentException from the variant mapping or from
                        // XChaChaKey.create therefore propagates as is, unlike in the CMAC and
                        // HMAC branches.
                        XChaChaVariant variant = XChaChaProtoMapping.toVariant(serialization.e);
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        return XChaChaKey.create(variant, new KeyMaterial(ByteArrays.wrap(bytes), 0), serialization.f);
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                }
            case 6:
                {
                    com.google.crypto.tink.internal.u serialization = (com.google.crypto.tink.internal.u) input;
                    com.google.crypto.tink.internal.n_2 serializer = AesCmacProtoMapping.SERIALIZER;
                    if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                    }
                    try {
                        CmacKeyProto proto = CmacKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The parameters are built before the key. Key size is the byte length of
                        // the key value and tag size comes from the proto params, so a 32-byte key
                        // with tag size 16 gives setKeySize(32) and setTagSize(16).
                        KeyBuilder paramsBuilder = new KeyBuilder((ParamsBuilderTag) null);
                        paramsBuilder.setKeySize(proto.getKeyValue().size());
                        paramsBuilder.setTagSize(proto.getParams().getTagSize());
                        // On this builder variantOrId holds the variant mapped from
                        // serialization.e; on the key builder below it holds serialization.f.
                        paramsBuilder.variantOrId = AesCmacProtoMapping.toVariant(serialization.e);
                        CmacParams params = paramsBuilder.buildParameters();
                        KeyBuilder keyBuilder = new KeyBuilder((CmacKeyTag) null);
                        keyBuilder.parameters = params;
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new KeyMaterial(ByteArrays.wrap(bytes), 0);
                        keyBuilder.variantOrId = serialization.f;
                        return keyBuilder.buildCmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed");
                    }
                }
            default:
                {
                    com.google.crypto.tink.internal.u serialization = (com.google.crypto.tink.internal.u) input;
                    com.google.crypto.tink.internal.n_2 serializer = HmacProtoMapping.SERIALIZER;
                    if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                    }
                    try {
                        HmacKeyProto proto = HmacKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Key size, tag size, hash type and variant go into the t_2 fields c, d, f
                        // and g, and t_2.g() then gives the HmacParams handed to the key builder.
                        com.google.firebase.messaging.t_2 paramsBuilder = new com.google.firebase.messaging.t_2((Object) null);
                        paramsBuilder.c = proto.getKeyValue().size();
                        paramsBuilder.d = proto.getParams().getTagSize();
                        paramsBuilder.f = HmacProtoMapping.toHashType(proto.getParams().getHash());
                        paramsBuilder.g = HmacProtoMapping.toVariant(serialization.e);
                        HmacParams params = paramsBuilder.g();
                        KeyBuilder keyBuilder = new KeyBuilder((HmacKeyTag) null);
                        keyBuilder.parameters = params;
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new KeyMaterial(ByteArrays.wrap(bytes), 0);
                        keyBuilder.variantOrId = serialization.f;
                        return keyBuilder.buildHmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                }
        }
    }

    /**
     * Events are ignored.
     */
    @Override
    public void onEvent(Event event) {
    }

    /**
     * Switches on kind, with its own cases for 0, 1 and 2 and a default for every other value;
     * each branch passes the argument to e_2.C.
     */
    @Override
    public void invoke(Object save) {
        switch (this.kind) {
            case 0:
                e_2.C(save);
                throw null;
            case 1:
                e_2.C(save);
                throw null;
            case 2:
                e_2.C(save);
                throw null;
            default:
                e_2.C(save);
                throw null;
        }
    }
}
