package billing.revenuecat.dependencies

/** The services the RevenueCat repository is built with (it reads none of them itself). */
class ServiceDependencies
