/*
 * Protocol commands, each with a numeric code. ByteWriter's command constructor writes that code
 * as a message's first byte and also stores it in length and capacity.
 */
package com.brivono.fs.trframework;

enum ProtocolCommand {
    StartConnection(48),
    SendIdentity(49),
    SendConfiguration(50),
    CloseConnection(53),
    RemoteProgram(54),
    ReadMemory(64),
    ReadMemoryError(66),
    WriteMemory(68),
    WriteRtc(73),
    ObtainKey(74),
    ObtainKeyAuthorize(75),
    ObtainKeyExecute(76),
    HostCommand(79),
    ReadActivitySingle(83),
    VerifyCode(88),
    SendFirmwareLine(89),
    GetVersion(102),
    GetDerivedPrivateEventKey(134);

    public int code;

    private ProtocolCommand(int code) {
        this.code = code;
    }
}
