// Stand-in for the datatransport CCT backend factory, made by name from the manifest's meta-data.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
