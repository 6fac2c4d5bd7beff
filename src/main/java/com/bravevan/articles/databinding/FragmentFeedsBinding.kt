package com.bravevan.articles.databinding

/** fragment_feeds has one binding class; the articles module names it here too. */
typealias FragmentFeedsBinding = com.bravevan.myapplication.databinding.FragmentFeedsBinding
