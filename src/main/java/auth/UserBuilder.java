// Stand-in for Firebase Auth's MultiFactor of a FirebaseUser (made-up name auth.UserBuilder): its enrolled
// phone factors.
package auth;

import java.util.List;

import user.CommonUserInfo;

public final class UserBuilder extends CommonUserInfo {
    public final FirebaseUser user;

    public UserBuilder(FirebaseUser user) {
        this.user = user;
    }

    @Override
    public List getEnrolledFactors() {
        return new RecaptchaFailureListener(user).toList();
    }
}
