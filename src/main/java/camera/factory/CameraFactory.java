/*
 * A singleton camera-backend provider that builds a DefaultCameraBackend from the given context,
 * object and set, and reports CameraUnavailableException as an InitializationException.
 */
package camera.factory;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import app.adapters.DefaultCameraBackend;

import camerainternal.CameraBackend;

import java.util.Set;

public final class CameraFactory implements CameraBackend.Provider {
    public static final CameraFactory instance = new CameraFactory();

    @Override
    public final CameraBackend create(Context context, Object obj, Set set) throws InitializationException {
        try {
            return new DefaultCameraBackend(context, obj, set);
        } catch (CameraUnavailableException e) {
            // Wrapped so that callers of create only deal with the exception type that create
            // declares.
            throw new InitializationException(e);
        }
    }
}
