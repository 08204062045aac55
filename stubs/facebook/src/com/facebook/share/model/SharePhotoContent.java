// Local stand-in for the Facebook SDK's SharePhotoContent: holds the photos and hashtag given.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent extends ShareContent {

    private final List<SharePhoto> photos;
    private final ShareHashtag shareHashtag;

    /**
     * Unlike the SDK class, nothing here exposes the stored photos or hashtag; there are no
     * getters.
     */
    private SharePhotoContent(Builder builder) {
        photos = new ArrayList<>(builder.photos);
        shareHashtag = builder.shareHashtag;
    }

    public static class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();
        private ShareHashtag shareHashtag;

        public Builder addPhoto(SharePhoto photo) {
            if (photo != null) {
                photos.add(photo);
            }
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            this.shareHashtag = shareHashtag;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this);
        }
    }
}
