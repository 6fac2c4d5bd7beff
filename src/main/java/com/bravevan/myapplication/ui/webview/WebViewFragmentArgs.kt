/*
 * Carries one optional web view URL between navigation destinations: toBundle writes it under the
 * key "webviewUrl" and fromBundle reads it back from that same key.
 */
package com.bravevan.myapplication.ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val webviewUrl: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("webviewUrl", this.webviewUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __webviewUrl : String?
      if (bundle.containsKey("webviewUrl")) {
        __webviewUrl = bundle.getString("webviewUrl")
      } else {
        __webviewUrl = null
      }
      return WebViewFragmentArgs(
          __webviewUrl
      )
    }
  }
}
