// Stand-in for the device-id library com.github.gzuliyujiang.oaid (not served): the result of DeviceID.getOAID.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
