package app.files;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the all-files-access settings screen. Nothing is done with it: the access is checked
 * again the next time it is needed.
 */
public final class FileAccessResultCallback implements ActivityResultCallback<ActivityResult> {
    public static final FileAccessResultCallback INSTANCE = new FileAccessResultCallback();

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
