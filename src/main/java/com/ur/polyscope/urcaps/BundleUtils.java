package com.ur.polyscope.urcaps;

import java.util.Dictionary;
import java.util.EnumSet;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;

/**
 * Reads the metadata of an OSGi bundle from its manifest headers.
 */
public class BundleUtils {

  /**
   * Each field pairs the label shown in the HTML with the manifest header it reads.
   */
  public enum BundleMetaField {
    NAME("Name", Constants.BUNDLE_NAME),
    VERSION("Version", Constants.BUNDLE_VERSION),
    DEVELOPER("Developer", Constants.BUNDLE_VENDOR),
    CONTACT_INFO("Contact info", Constants.BUNDLE_CONTACTADDRESS);

    private final String label;
    private final String header;

    BundleMetaField(String label, String header) {
      this.label = label;
      this.header = header;
    }
  }

  /**
   * One HTML line per field, in the enum's order; a header the manifest lacks is left out.
   */
  public String buildMetaInfo(Bundle bundle, EnumSet<BundleMetaField> fields) {
    Dictionary<String, String> headers = bundle.getHeaders();
    StringBuilder sb = new StringBuilder();
    // An EnumSet iterates in declaration order, whatever order the caller built it in. An empty
    // set gives "".
    for (BundleMetaField field : fields) {
      String value = headers.get(field.header);
      if (value != null) {
        // For example "<b>Version:</b> 1.2.3<br/>".
        sb.append("<b>").append(field.label).append(":</b> ").append(value).append("<br/>");
      }
    }
    return sb.toString();
  }
}
