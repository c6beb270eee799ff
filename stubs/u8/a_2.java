// Stand-in for the link service's link builder (the service is shut down): the builder's bundle
// a holds the link's parameters b under "parameters".
package u8;

import android.os.Bundle;

public final class a_2 {
    public final Bundle a = new Bundle();
    public final Bundle b = new Bundle();

    public a_2() {
        a.putBundle("parameters", b);
    }
}
