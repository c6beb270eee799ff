// Stand-in for the link service's builder check (the service is shut down): a link needs a
// domain prefix or a ready-made link.
package v8;

import android.os.Bundle;

public final class h_2 {

    public static void e(Bundle builderParams) {
        if (builderParams.getString("domainUriPrefix") == null && builderParams.getParcelable("dynamicLink") == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }
}
