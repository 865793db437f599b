/*
 * Holds either a TaskCompletionSource or a FirebaseUser in one source field, chosen by
 * constructor, and each method casts it to the type it needs. onFailure, for the task form, turns
 * a failed token request into a successful result whose token and reason are both null. toList,
 * for the user form, copies the user's phone multi-factor entries into a new list.
 */
package auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import auth.credential.PhoneMultiFactorInfo;

public final class RecaptchaFailureListener implements OnFailureListener {
    /**
     * Calling a method meant for the other form throws ClassCastException at the cast.
     */
    public final Object source;

    public RecaptchaFailureListener(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    public RecaptchaFailureListener(FirebaseUser firebaseUser) {
        Preconditions.checkNotNull(firebaseUser);
        this.source = firebaseUser;
    }

    public final List toList() {
        MultiFactorInfoList infoList = ((FirebaseUser)this.source).multiFactorInfoList;
        ArrayList arrayList;
        // A user with no info list yields an empty list; otherwise the entries are copied, so
        // changing the result leaves the user's list alone.
        if (infoList != null) {
            arrayList = new ArrayList<>();
            for (PhoneMultiFactorInfo phoneMultiFactorInfo : (List<PhoneMultiFactorInfo>) infoList.phoneMultiFactorInfoList) {
                arrayList.add(phoneMultiFactorInfo);
            }
        } else {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    @Override
    public final void onFailure(Exception object) {
        RecaptchaVerifier recaptchaVerifier = RecaptchaVerifier.instance;
        String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", object.getMessage());
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.source;
        // setResult throws IllegalStateException if the task is already complete.
        taskCompletionSource.setResult(new RecaptchaResult(null, null));
    }
}
