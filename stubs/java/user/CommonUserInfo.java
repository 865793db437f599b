// Stand-in for Firebase Auth's MultiFactor (made-up name user.CommonUserInfo): the second factors of a user.
package user;

import java.util.List;

public abstract class CommonUserInfo {
    public abstract List getEnrolledFactors();
}
