/*
 * Returns the chain's response unchanged, clearing the StorageManager first when it is a 401 whose
 * g() is false.
 */
package app.injection;

public class UnauthorizedInterceptor implements lk.u_2 {

    public final StorageManager sessionStorage;

    public UnauthorizedInterceptor(StorageManager sessionStorage) {
        this.sessionStorage = sessionStorage;
    }

    // Clears the stored session when the server answers 401.
    @Override
    public lk.e0_2 a(lk.u_2.a_2 chain) {
        // The chain must be a pk.f_2, or the cast throws ClassCastException.
        lk.e0_2 response = ((pk.f_2) chain).a(((pk.f_2) chain).j);
        if (!response.g() && 401 == response.d) {
            this.sessionStorage.clear();
        }
        return response;
    }
}
