/*
 * Handles one SSP packet per call and returns the response packet, keeping the key, IV and
 * handshake state in a shared SecureSession between calls. The first byte is a header: its 0x02
 * bit marks an encrypted body, and its 0x01 bit marks a control packet rather than a mobile one.
 * Encrypted bodies are decrypted, unpadded and CRC-checked, then handled like plaintext. Mobile
 * packets go to the session's transport. Control packets drive the handshake: opcode 0x01 and then
 * 0x02 open the session, and 0x03 replaces its key. The last 16 ciphertext bytes of each encrypted
 * reply become the next IV, so calls must arrive in protocol order.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Arrays;

/**
 * Acts as an HceStack whose single entry point is processPacket; all mutable protocol state lives
 * in the session field, not in this class.
 */
public class SspPacketProcessor implements HceStack {
    public final Logger log = LoggerHelper.createLogger(SspPacketProcessor.class);
    /**
     * Shared by every call to processPacket: it holds the session key, IV, challenge, nonce,
     * state, state machine, logger, random source and transport that the code below reads and
     * updates.
     */
    public final SecureSession session;

    /**
     * Passes keyProvider first and keyProvider2 second to the MobileProtocolHandler, the reverse
     * of this constructor's parameter order, then builds the session around that handler.
     */
    public SspPacketProcessor(KeyProvider2 keyProvider2, KeyProvider keyProvider) {
        MobileProtocolHandler mobileLib = new MobileProtocolHandler(keyProvider, keyProvider2);
        this.session = new SecureSession(mobileLib);
    }

    /**
     * Returns the reply to one received packet or throws ApduException on a protocol error;
     * kNConfig is only read, and for encrypted input it is reassigned to a new decrypted array, so
     * the caller's array is never changed.
     */
    public final byte[] processPacket(byte[] kNConfig) {
        // Only the mobile path compares against this state; each control opcode checks its own
        // required state.
        SecureSession.SessionStatus defaultState = SecureSession.SessionStatus.IN_SESSION;

        this.session.logger.debug(ByteUtils.bytesToHex(kNConfig));

        // A header byte plus at least one more byte is required, because control packets read
        // their opcode at index 1.
        if(kNConfig.length < 0x02) {
            throw new ApduException("SSP Error - Invalid SSP packet size");
        } else {
            // For example, header 0x03 is an encrypted control packet, 0x02 an encrypted mobile
            // packet and 0x00 a plaintext mobile packet.
            boolean isEncrypted = (kNConfig[0] & 0x02) == 0x02;

            if(isEncrypted) {
                // Make a copy of the actual payload. We remove the header byte
                byte[] ptUnmodified = Arrays.copyOfRange(kNConfig, 1, kNConfig.length);
                byte[] decryptionResult;
                byte[] decryptedSspPacketWithHeader;

                // Any failure in here, the decrypt error included, is reported as "Cannot decrypt package"
                try {
                    try {
                        // Decrypts with the key and IV left in the session by earlier packets, so
                        // sender and receiver must have stayed in step.
                        decryptionResult = AesCipher.decryptAes(ptUnmodified, this.session.sessionKey, this.session.iv);
                    } catch (Exception e) {
                        throw new ApduException("SSP Error - decrypt error");
                    }

                    // The buffer has the full received length: a shorter plaintext leaves a zero
                    // tail that the padding scan strips, and a longer one makes the copy throw,
                    // which is reported as a decrypt failure.
                    decryptedSspPacketWithHeader = new byte[kNConfig.length];

                    decryptedSspPacketWithHeader[0] = kNConfig[0];
                    System.arraycopy(decryptionResult, 0, decryptedSspPacketWithHeader, 1, decryptionResult.length);
                } catch (Exception e) {
                    throw new ApduException("SSP Error - Cannot decrypt package");
                }

                // This packet is required because this contains the new IV.
                // To update the IV we must take the last 16 bytes of this packet (included the header)
                byte[] ivPtPacket = kNConfig;

                // Copy into IV
                System.arraycopy(ivPtPacket, ivPtPacket.length - 16, this.session.iv, 0, 16);

                // @region REMOVE PADDING
                int lastUsefulDataIndex = decryptedSspPacketWithHeader.length - 1;
                // The IV has already been advanced at this point, so a padding or CRC error below
                // still leaves the new IV in place. The scan stops at index 0 at the latest,
                // because the header there has bit 0x02 set and so is nonzero.
                for (; lastUsefulDataIndex >= 0; lastUsefulDataIndex--) {
                    if (decryptedSspPacketWithHeader[lastUsefulDataIndex] != 0x0) {
                        // A 0x80 marker is dropped along with the zeros after it, while any other
                        // last nonzero byte is kept; for example, a body AB CD 80 00 00 keeps AB
                        // CD, and AB CD 00 also keeps AB CD.
                        if (decryptedSspPacketWithHeader[lastUsefulDataIndex] == (byte) 0x80) {
                            lastUsefulDataIndex--;
                        }
                        break;
                    }
                }
                // Keeps the header, data and CRC; at least three bytes must remain, or the CRC
                // copies below throw.
                byte[] kNData = Arrays.copyOf(decryptedSspPacketWithHeader, lastUsefulDataIndex + 1);
                // @endregion

                // @region CHECK CRC
                // Last part of SSP is the 2 CRC bytes
                // Remove it for now
                byte[] crc = new byte[2];
                // The two bytes just before the stripped padding are the received CRC.
                System.arraycopy(kNData, kNData.length - 2, crc, 0, 2);

                this.session.logger.debug(ByteUtils.bytesToHex(crc));

                // We have to remove the first byte (header) and the last 2 bytes (CRC)
                byte[] crcData = new byte[kNData.length - 3];
                // For example, a 6-byte kNData made of a header, three data bytes and two CRC
                // bytes gives a 3-byte CRC input taken from indexes 1 to 3.
                System.arraycopy(kNData, 1, crcData, 0, kNData.length - 3);
                this.session.logger.debug(ByteUtils.bytesToHex(crcData));

                // Only the first two bytes of the computed checksum are compared with the received
                // CRC.
                byte[] crcCalculation = this.session.checksum(crcData);
                this.session.logger.debug(ByteUtils.bytesToHex(crcCalculation));

                boolean sameCrc = true;
                for (int i = 0; i < 2; i++) {
                    if (crc[i] != crcCalculation[i]) {
                        sameCrc = false;
                        break;
                    }
                }

                if (!sameCrc) {
                    throw new ApduException("SSP Error - Invalid CRC");
                }
                // @endregion

                // From here is the same procedure as the "Cleartext"
                // Control packet. We also remove the last two bytes (the CRC)
                byte[] ptCommandWithHeader = new byte[kNData.length - 2];
                // The header and payload stay, so kNConfig[0] and kNConfig[1] mean the same thing
                // from here on for encrypted and plaintext input.
                System.arraycopy(kNData, 0, ptCommandWithHeader, 0, kNData.length - 2);

                kNConfig = ptCommandWithHeader;
            }

            // A clear 0x01 bit selects the mobile path and a set bit the control path.
            boolean isMobilePacket = (kNConfig[0] & 0x01) != 0x01;
            if(isMobilePacket) {
                if(isEncrypted) {
                    // Encrypted mobile data is accepted only in IN_SESSION; plaintext mobile data
                    // has no state check.
                    if(this.session.sessionState.getState() != defaultState) {
                        throw new ApduException("SSP Error - Encrypted data received without a session in progress");
                    }
                }

                byte[] mobileProtocol;
                byte header;

                if(isEncrypted) {
                    header = kNConfig[0];
                    byte[] sspPacketUnencrypted = new byte[kNConfig.length - 1];
                    System.arraycopy(kNConfig, 1, sspPacketUnencrypted, 0, kNConfig.length - 1);
                    // The transport gets the body without its header, with true on this encrypted
                    // path and false on the plaintext one.
                    byte[] sspProcessed = this.session.transport.processCommand(sspPacketUnencrypted, true);
                    byte[] sspProcessedWithCrc = new byte[sspProcessed.length + 2];
                    System.arraycopy(sspProcessed, 0, sspProcessedWithCrc, 0, sspProcessed.length);
                    // The reply is framed the way incoming data is checked: body, then two
                    // checksum bytes, then padding, then encryption.
                    byte[] crcCalculation = this.session.checksum(sspProcessed);
                    System.arraycopy(crcCalculation, 0, sspProcessedWithCrc, sspProcessed.length, 2);
                    byte[] paddedSspKn = this.session.pad(sspProcessedWithCrc);
                    byte[] encryptedSsp = this.session.encrypt(paddedSspKn);
                    // The last 16 bytes of the packet are the IV used in the next stage
                    System.arraycopy(encryptedSsp, encryptedSsp.length - 16, this.session.iv, 0, 16);
                    this.session.logger.debug(ByteUtils.bytesToHex(this.session.iv));
                    mobileProtocol = new byte[(encryptedSsp.length + 1)];
                    // The reply reuses the request's header byte, so it keeps the same encrypted
                    // and mobile bits.
                    mobileProtocol[0] = header;
                    System.arraycopy(encryptedSsp, 0, mobileProtocol, 1, encryptedSsp.length);
                } else {
                    // Plaintext mobile replies carry no CRC and no padding, only the request
                    // header in front of the transport's result.
                    header = kNConfig[0];
                    byte[] sspPacketUnencrypted = new byte[kNConfig.length - 1];
                    System.arraycopy(kNConfig, 1, sspPacketUnencrypted, 0, kNConfig.length - 1);
                    byte[] sspProcessed = this.session.transport.processCommand(sspPacketUnencrypted, false);
                    mobileProtocol = new byte[(sspProcessed.length + 1)];
                    mobileProtocol[0] = header;
                    System.arraycopy(sspProcessed, 0, mobileProtocol, 1, sspProcessed.length);
                }

                this.session.logger.debug(ByteUtils.bytesToHex(mobileProtocol));

                return mobileProtocol;

            } else {
                byte[] controlProtocol;

                // The opcode sits right after the header; for encrypted input it comes from the
                // decrypted body.
                byte opCode = kNConfig[1];
                switch (opCode) {
                    case 0x00: {
                        // A received error control packet ends processing with an exception
                        // instead of a reply.
                        throw  new ApduException("SSP Error - Received SSPError Control packet");
                    }
                    case 0x01: {
                        // Opening must start from READY, and this check runs before any key or
                        // challenge changes, so a rejected request leaves the session as it was.
                        if(this.session.sessionState.getState() != SecureSession.SessionStatus.READY) {
                            throw new ApduException("SSP Error - Inconsistent machine state");
                        }
                        if(isEncrypted) {
                            throw new ApduException("SSP Error - SSPOpenSessionStep1 shouldn't have been encrypted");
                        }

                        // Use the kN key of the selected mobile key as the session key
                        if (this.session.transport.mobileKey != null) {
                            // The kN key of the selected mobile key becomes session.sessionKey,
                            // which the decrypt step at the top of this method then uses for the
                            // encrypted step 2 packet.
                            KeyTag ref = new KeyTag(KeyTag.KN);
                            KeyTagSet mobileKey = this.session.transport.mobileKey;
                            if (mobileKey.getKeyTag(ref) == null) {
                                throw new ApduException("Key wasn't initialized");
                            }
                            this.session.sessionKey = mobileKey.getKeyTag(ref).rawValue;
                        } else {
                            throw new ApduException("No key selected, cannot provide kN");
                        }

                        // Step #1 of SSP: generate the random challenge
                        this.session.challenge = new byte[16];
                        // The challenge stays in the session because step 2 checks the peer's
                        // answer against it and mixes it into the new session key.
                        this.session.random.nextBytes(this.session.challenge);
                        this.session.logger.debug(ByteUtils.bytesToHex(this.session.challenge));

                        // The plaintext is opcode 0x01 followed by the 16 challenge bytes, 17
                        // bytes in all; the two CRC bytes make 19 before padding.
                        byte[] sspOpenSessionStep1KnData = new byte[(this.session.challenge.length + 1)];
                        // OpenSessionStep1 opcode
                        sspOpenSessionStep1KnData[0] = (byte) 0x01;
                        // Copy the challenge itself over it
                        System.arraycopy(this.session.challenge, 0, sspOpenSessionStep1KnData, 1, this.session.challenge.length);

                        // We get the crc for the current set of data
                        byte[] crcCheckRes1 = this.session.checksum(sspOpenSessionStep1KnData);
                        this.session.logger.debug(ByteUtils.bytesToHex(crcCheckRes1));

                        // Generate encrypted packet to kN
                        byte[] sspOpenSessionStep1KnNextPacket = new byte[(sspOpenSessionStep1KnData.length + 2)];
                        // Copy the plaintext
                        System.arraycopy(sspOpenSessionStep1KnData, 0, sspOpenSessionStep1KnNextPacket, 0, sspOpenSessionStep1KnData.length);
                        // Append the CRC bytes
                        System.arraycopy(crcCheckRes1, 0, sspOpenSessionStep1KnNextPacket, sspOpenSessionStep1KnData.length, 2);

                        byte[] paddedSspOpenSessionStep1KnNextPacket = this.session.pad(sspOpenSessionStep1KnNextPacket);

                        byte[] encryptedSspOpenSession_KnNextPacket = this.session.encrypt(paddedSspOpenSessionStep1KnNextPacket);

                        // The last 16 ciphertext bytes become the IV expected on the next packet.
                        System.arraycopy(encryptedSspOpenSession_KnNextPacket, encryptedSspOpenSession_KnNextPacket.length - 16, this.session.iv, 0, 16);
                        this.session.logger.debug(ByteUtils.bytesToHex(this.session.iv));

                        // The reply is header 0x03 (control, encrypted) followed by up to 32
                        // ciphertext bytes; a longer ciphertext makes the copy below throw, and a
                        // shorter one leaves trailing zeros.
                        controlProtocol = new byte[33];

                        controlProtocol[0] = (byte) 0x03;
                        System.arraycopy(encryptedSspOpenSession_KnNextPacket, 0, controlProtocol, 1, encryptedSspOpenSession_KnNextPacket.length);

                        try {
                            // Fires openSessStep1 only after the reply is fully built, and any
                            // failure while dispatching the event becomes an ApduException.
                            this.session.stateMachine.dispatch(SecureSession.SessionEvent.openSessStep1, false, this.session.sessionState);
                        } catch (Exception e) {
                            throw new ApduException("SSP Error - SSPSetKeyValue shouldn't have been encrypted");
                        }
                    }

                    break;
                    case 0x02: {
                        byte[] encryptedSspOpenSessionStep2KnData;
                        // Step 2 is valid only in AUTH_STEP_1 and only when encrypted.
                        if(this.session.sessionState.getState() != SecureSession.SessionStatus.AUTH_STEP_1) {
                            throw new ApduException("SSP Error - Inconsistent machine state");
                        }

                        if(!isEncrypted) {
                            throw new ApduException("SSP Error - SSPOpenSessionStep2 should've been encrypted");
                        }

                        this.session.nonce = new byte[16];
                        // The decrypted body is header, opcode, 16 nonce bytes at indexes 2 to 17
                        // and 16 challenge-answer bytes at 18 to 33; a body shorter than 34 bytes
                        // makes these copies throw.
                        System.arraycopy(kNConfig, 2, this.session.nonce, 0, 16);
                        this.session.logger.debug(ByteUtils.bytesToHex(this.session.nonce));

                        byte[] challengeB = new byte[16];
                        System.arraycopy(kNConfig, 18, challengeB, 0, 16);
                        this.session.logger.debug(ByteUtils.bytesToHex(challengeB));

                        // The peer's answer must equal ByteUtils.rotateRight applied to the stored
                        // challenge, in all 16 bytes.
                        byte[] challengeRuleResult = ByteUtils.rotateRight(this.session.challenge);
                        boolean sameChallengeResponse = true;
                        for (int i = 0; i < 16; i++) {
                            if (challengeRuleResult[i] != challengeB[i]) {
                                sameChallengeResponse = false;
                                break;
                            }
                        }

                        if (!sameChallengeResponse) {
                            throw new ApduException("SSP Error - RandomB' mismatch");
                        }

                        // The answer to the peer's nonce is built with the same rotateRight call.
                        byte[] nonceRuleResult = ByteUtils.rotateRight(this.session.nonce);
                        this.session.logger.debug(ByteUtils.bytesToHex(nonceRuleResult));

                        // The reply plaintext is opcode 0x02 plus the 16 answer bytes, then the
                        // CRC, padded and encrypted as in step 1.
                        byte[] sspOpenSessionStep2KnData = new byte[(nonceRuleResult.length + 1)];
                        sspOpenSessionStep2KnData[0] = (byte) 0x02;
                        System.arraycopy(nonceRuleResult, 0, sspOpenSessionStep2KnData, 1, nonceRuleResult.length);

                        byte[] sspOpenSessionStep2KnDataCrc = this.session.checksum(sspOpenSessionStep2KnData);
                        this.session.logger.debug(ByteUtils.bytesToHex(sspOpenSessionStep2KnDataCrc));

                        byte[] sspOpenSessionStep2KnNextPacket = new byte[(sspOpenSessionStep2KnData.length + 2)];
                        System.arraycopy(sspOpenSessionStep2KnData, 0, sspOpenSessionStep2KnNextPacket, 0, sspOpenSessionStep2KnData.length);
                        System.arraycopy(sspOpenSessionStep2KnDataCrc, 0, sspOpenSessionStep2KnNextPacket, sspOpenSessionStep2KnData.length, 2);

                        byte[] paddedSspOpenSessionStep2KnNextPacket = this.session.pad(sspOpenSessionStep2KnNextPacket);

                        encryptedSspOpenSessionStep2KnData = this.session.encrypt(paddedSspOpenSessionStep2KnNextPacket);
                        System.arraycopy(encryptedSspOpenSessionStep2KnData, encryptedSspOpenSessionStep2KnData.length - 16, this.session.iv, 0, 16);
                        this.session.logger.debug(ByteUtils.bytesToHex(this.session.iv));

                        controlProtocol = new byte[33];
                        controlProtocol[0] = (byte) 0x03;
                        System.arraycopy(encryptedSspOpenSessionStep2KnData, 0, controlProtocol, 1, encryptedSspOpenSessionStep2KnData.length);

                        try {
                            // Marks the handshake complete before the session key changes, so the
                            // reply above was encrypted while the kN key was still set.
                            this.session.stateMachine.dispatch(SecureSession.SessionEvent.openSessCompleted, false, this.session.sessionState);
                        } catch (Exception e) {
                            throw new ApduException("SSP Error - SSPSetKeyValue shouldn't have been encrypted");
                        }

                        // Derive the session key from both random challenges
                        this.session.sessionKey = new byte[16];
                        // Interleaves 4-byte slices: key bytes 0-3 come from nonce 0-3, 4-7 from
                        // challenge 0-3, 8-11 from nonce 12-15 and 12-15 from challenge 12-15, so
                        // the middle 8 bytes of each random value are unused. Because this is a
                        // fresh array, the in-place key change of opcode 0x03 writes here and not
                        // into the mobile key's stored bytes.
                        System.arraycopy(this.session.nonce, 0, this.session.sessionKey, 0, 4);
                        System.arraycopy(this.session.challenge, 0, this.session.sessionKey, 4, 4);
                        System.arraycopy(this.session.nonce, 12, this.session.sessionKey, 8, 4);
                        System.arraycopy(this.session.challenge, 12, this.session.sessionKey, 12, 4);
                    }
                    break;
                    case 0x04: {
                        if(isEncrypted) {
                            // Opcode 0x04 has no state check and must be plaintext; it always gets
                            // the same reply, header 0x01 for a plaintext control packet, then
                            // 0x04 and two fixed bytes.
                            throw new ApduException("SSP Error - SSPSetKeyValue shouldn't have been encrypted");
                        }

                        controlProtocol = new byte[] {0x01, 0x04, 0x01, 0x02};
                    }
                    break;
                    case 0x03: {
                        // A key change is accepted only in an open session and only when
                        // encrypted.
                        if(this.session.sessionState.getState() != SecureSession.SessionStatus.IN_SESSION) {
                            throw new ApduException("SSP Error - Inconsistent machine state");
                        }

                        if(!isEncrypted) {
                            throw new ApduException("SSP Error - SSPSetKeyValue should've been encrypted");
                        }

                        byte[] nextKey = new byte[16];
                        // The new key is read from bytes 3 to 18, skipping the byte after the
                        // opcode, and written into the existing sessionKey array in place; the
                        // body must hold at least 19 bytes.
                        System.arraycopy(kNConfig, 3, nextKey, 0, 16);
                        System.arraycopy(nextKey, 0, this.session.sessionKey, 0, 16);

                        // CRC of data
                        // This value is fixed regardless of the key, so we hardcode it.
                        byte[] sspSetKeyValueAckKnData = new byte[] { 0x03 };
                        // The ack is opcode 0x03 plus its two CRC bytes, three bytes before
                        // padding, and it is built after the key has been swapped.
                        byte[] sspSetKeyValueAckCrc = this.session.checksum(sspSetKeyValueAckKnData);

                        byte[] sspSetKeyValueAckSspPacket = new byte[3];
                        // Copy plaintext
                        System.arraycopy(sspSetKeyValueAckKnData, 0, sspSetKeyValueAckSspPacket, 0, 1);
                        // Append CRC to plaintext
                        System.arraycopy(sspSetKeyValueAckCrc, 0, sspSetKeyValueAckSspPacket, 1, 2);

                        byte[] paddedSspKn = this.session.pad(sspSetKeyValueAckSspPacket);
                        byte[] encryptedSsp = this.session.encrypt(paddedSspKn);

                        // As in the handshake, the last 16 ciphertext bytes become the next IV.
                        System.arraycopy(encryptedSsp, encryptedSsp.length - 16, this.session.iv, 0, 16);

                        this.session.logger.debug(ByteUtils.bytesToHex(this.session.iv));

                        // Uses the same 33-byte control reply layout as the handshake steps.
                        controlProtocol = new byte[33];

                        controlProtocol[0] = 0x03;
                        System.arraycopy(encryptedSsp, 0, controlProtocol, 1, encryptedSsp.length);
                    }
                    break;
                    default: {
                        // Rejects any opcode outside 0x00 to 0x04.
                        throw new ApduException("SSP Error - Unknown Control OpCode 0x" + ByteUtils.byteToHex(opCode));
                    }
                }

                // Only control replies reach this point; mobile replies return inside their own
                // branch.
                this.session.logger.debug(ByteUtils.bytesToHex(controlProtocol));
                return controlProtocol;
            }
        }
    }
}
