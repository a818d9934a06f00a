// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a device SDK, not served):
// the liveness actions a user can be asked to perform.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp,
    HeadDown,
    HeadLeft,
    HeadRight,
    HeadLeftOrRight
}
