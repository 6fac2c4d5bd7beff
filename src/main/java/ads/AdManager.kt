package ads

/** The app's ad manager (a field type only). */
interface AdManager
