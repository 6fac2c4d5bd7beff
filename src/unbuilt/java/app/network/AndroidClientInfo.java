/*
 * Immutable value holding twelve device and build attributes, any of which may be null, exposed
 * through getters that override ClientInfo. equals and hashCode visit the fields in the same
 * order, sdkVersion first and applicationBuild last, and both treat two nulls as equal. toString
 * prints the fields in that order too. Equality is checked through the other object's getters, so
 * it is decided by field values rather than by concrete class.
 */
package app.network;

public final class AndroidClientInfo extends ClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Each argument is stored as given, with no null checks, so nulls are kept and handled later
     * field by field.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Every getter returns its stored field directly, null included.
     */
    @Override
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getDevice() {
        return this.device;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final String getLocale() {
        return this.locale;
    }

    @Override
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public final String getProduct() {
        return this.product;
    }

    @Override
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity skips all twelve field comparisons.
        if (object == this) {
            return true;
        }
        // Any ClientInfo, not only an AndroidClientInfo, can compare equal here. A null or
        // non-ClientInfo argument fails the instanceof check and falls through to false.
        if (object instanceof ClientInfo) {
            ClientInfo other = (ClientInfo)object;
            // field is reused as a scratch variable: each clause reassigns it to the next own
            // field, then compares it with the matching getter on other.
            Object field = this.sdkVersion;
            // Each clause is null-safe: a null field matches only a null getter result, and
            // otherwise Integer or String equals decides. The && chain stops at the first
            // mismatch, so differing sdkVersion values, for example, skip the other eleven
            // comparisons.
            if ((field == null ? other.getSdkVersion() == null : ((Integer)field).equals(other.getSdkVersion())) && ((field = this.model) == null ? other.getModel() == null : ((String)field).equals(other.getModel())) && ((field = this.hardware) == null ? other.getHardware() == null : ((String)field).equals(other.getHardware())) && ((field = this.device) == null ? other.getDevice() == null : ((String)field).equals(other.getDevice())) && ((field = this.product) == null ? other.getProduct() == null : ((String)field).equals(other.getProduct())) && ((field = this.osBuild) == null ? other.getOsBuild() == null : ((String)field).equals(other.getOsBuild())) && ((field = this.manufacturer) == null ? other.getManufacturer() == null : ((String)field).equals(other.getManufacturer())) && ((field = this.fingerprint) == null ? other.getFingerprint() == null : ((String)field).equals(other.getFingerprint())) && ((field = this.locale) == null ? other.getLocale() == null : ((String)field).equals(other.getLocale())) && ((field = this.country) == null ? other.getCountry() == null : ((String)field).equals(other.getCountry())) && ((field = this.mccMnc) == null ? other.getMccMnc() == null : ((String)field).equals(other.getMccMnc())) && ((field = this.applicationBuild) == null ? other.getApplicationBuild() == null : ((String)field).equals(other.getApplicationBuild()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field contributes 0 when null, which mirrors equals treating two nulls as a match,
        // so equal objects get equal hashes.
        int applicationBuildHash = 0;
        int sdkVersionHash = this.sdkVersion == null ? 0 : this.sdkVersion.hashCode();
        // The first three fields are folded inline. The sdkVersion hash is XORed with 1000003,
        // multiplied by 1000003 and XORed with model's hash, then multiplied and XORed once more
        // with hardware's hash; int multiplication wraps on overflow. For sdkVersion 0, whose
        // Integer hash is 0, the first step gives 1000003.
        int hash = ((sdkVersionHash ^ 1000003) * 1000003 ^ (this.model == null ? 0 : this.model.hashCode())) * 1000003 ^ (this.hardware == null ? 0 : this.hardware.hashCode());
        int deviceHash = this.device == null ? 0 : this.device.hashCode();
        int productHash = this.product == null ? 0 : this.product.hashCode();
        int osBuildHash = this.osBuild == null ? 0 : this.osBuild.hashCode();
        int manufacturerHash = this.manufacturer == null ? 0 : this.manufacturer.hashCode();
        int fingerprintHash = this.fingerprint == null ? 0 : this.fingerprint.hashCode();
        int localeHash = this.locale == null ? 0 : this.locale.hashCode();
        int countryHash = this.country == null ? 0 : this.country.hashCode();
        int mccMncHash = this.mccMnc == null ? 0 : this.mccMnc.hashCode();
        // applicationBuildHash was preset to 0, so only a non-null value needs a branch.
        if (this.applicationBuild != null) {
            applicationBuildHash = this.applicationBuild.hashCode();
        }
        // The remaining nine hashes are folded in field order with the same multiply-then-XOR
        // step, so swapping the values of two fields usually changes the result.
        return ((((((((hash * 1000003 ^ deviceHash) * 1000003 ^ productHash) * 1000003 ^ osBuildHash) * 1000003 ^ manufacturerHash) * 1000003 ^ fingerprintHash) * 1000003 ^ localeHash) * 1000003 ^ countryHash) * 1000003 ^ mccMncHash) * 1000003 ^ applicationBuildHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the word null, since StringBuilder.append of a null reference
        // writes that text. Values are neither quoted nor escaped.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AndroidClientInfo{sdkVersion=");
        stringBuilder.append(this.sdkVersion);
        stringBuilder.append(", model=");
        stringBuilder.append(this.model);
        stringBuilder.append(", hardware=");
        stringBuilder.append(this.hardware);
        stringBuilder.append(", device=");
        stringBuilder.append(this.device);
        stringBuilder.append(", product=");
        stringBuilder.append(this.product);
        stringBuilder.append(", osBuild=");
        stringBuilder.append(this.osBuild);
        stringBuilder.append(", manufacturer=");
        stringBuilder.append(this.manufacturer);
        stringBuilder.append(", fingerprint=");
        stringBuilder.append(this.fingerprint);
        stringBuilder.append(", locale=");
        stringBuilder.append(this.locale);
        stringBuilder.append(", country=");
        stringBuilder.append(this.country);
        stringBuilder.append(", mccMnc=");
        stringBuilder.append(this.mccMnc);
        stringBuilder.append(", applicationBuild=");
        stringBuilder.append(this.applicationBuild);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
