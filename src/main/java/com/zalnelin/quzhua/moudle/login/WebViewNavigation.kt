package com.zalnelin.quzhua.moudle.login

/**
 * Pure-JVM decision for what to do with a navigation URL.
 */
object WebViewNavigation {

    enum class Action {
        /** Allow the WebView to load the URL itself. */
        CONTINUE,

        /** Do not load or launch anything for the URL. */
        BLOCK,

        /** Open as a new in-app page (webViewReady && userGesture && !isRedirect). */
        OPEN_PAGE,

        /** `app` scheme — internal handling. */
        INTERNAL,

        /** Hand off to an external app. */
        EXTERNAL,
    }

    /**
     * A null webViewReady skips the not-ready block and can never yield OPEN_PAGE. A null or
     * upper-case scheme such as "HTTPS" matches nothing and goes EXTERNAL.
     */
    fun decide(
        scheme: String?,
        webViewReady: Boolean?,
        userGesture: Boolean,
        isRedirect: Boolean,
    ): Action = when {
        // While the WebView is not ready, only these schemes may load; everything else is blocked.
        webViewReady == false -> when (scheme) {
            "http", "https", "about", "blob", "data" -> Action.CONTINUE
            else -> Action.BLOCK
        }
        scheme == "http" || scheme == "https" -> when {
            // Redirects and navigations without a user gesture stay in the current WebView.
            webViewReady == true && userGesture && !isRedirect -> Action.OPEN_PAGE
            else -> Action.CONTINUE
        }
        scheme == "app" -> Action.INTERNAL
        else -> Action.EXTERNAL
    }
}
