// Local stand-in for the Facebook SDK's link share content: the app only names its class.
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent {

    private ShareLinkContent() {
    }
}
