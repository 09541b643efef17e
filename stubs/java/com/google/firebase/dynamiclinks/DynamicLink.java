// Stand-in for Firebase Dynamic Links (DynamicLink.Builder), whose link service cannot be had here.
// buildShortDynamicLink computes the short link from the domain prefix and the long link (see
// FirebaseDynamicLinks); it fails when either is missing.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;

        Builder() {}

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                return Tasks.forException(new IllegalArgumentException("a link and a domain URI prefix are required"));
            }
            Uri shortLink = Uri.parse(domainUriPrefix).buildUpon()
                    .appendQueryParameter(FirebaseDynamicLinks.LINK_PARAMETER, link.toString())
                    .build();
            return Tasks.forResult(new ShortDynamicLink(shortLink));
        }
    }
}
