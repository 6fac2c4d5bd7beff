package affiliate

/** The affiliate (site) a web page belongs to; the web view only holds one. */
class AffiliateInfo
