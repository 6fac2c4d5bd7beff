package billing.revenuecat.dependencies

/** The configuration the RevenueCat repository is built with (it reads none of it itself). */
class ConfigurationDependencies
