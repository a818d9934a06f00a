// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a device SDK, not served):
// outcome of a detect or liveness run.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
