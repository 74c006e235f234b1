// Stand-in for the Flutter comm plugin's reply channel: takes the answer to one Flutter call.
package com.fnuoos.hairuyi_flutter_comm;

public interface HairuyiFlutterCommHandler {
    void handle(HairuyiFlutterCommNativeResult result);
}
