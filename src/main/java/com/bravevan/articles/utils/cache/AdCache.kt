package com.bravevan.articles.utils.cache

import com.bravevan.data.restructure.ads.pubmitc.PubMaticAd2

/** The ads a story list or story shows, built through the app's ad SDK wrapper. */
class AdCache(private val ad: PubMaticAd2)
