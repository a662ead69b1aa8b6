/*
 * Turns a series of ISO-7816-4 APDUs from a reader into commands for an HceStack, and splits the
 * stack's replies into responses that each end in a status word. processApdu classifies each
 * packet with classifyPacket, then acts on the current ChannelState held by stateMachine. Chained
 * MULTI_REQ chunks build up in pendingData, and a SIMPLE_REQ completes the command and leads to
 * PROCESS. A reply longer than the reader's capped Le is kept in remainder and sent over later
 * calls. An ApduException or StateException drops the stack, resets the channel to SELECTED and
 * answers 6F 00.
 */
package com.oblevex.justinmobile.obscured;

import java.util.Objects;

/**
 * APDU channel: the full APDU packet is received and processed by the channel, which classifies it
 * by the ISO-7816-4 command it carries.
 * <p>
 * Responses carry at most 196 bytes of data, plus 2 bytes for the status; if the response is longer,
 * it is split and the status 0x61 tells the reader how many bytes are still pending, which are sent
 * on the following exchanges.
 * <p>
 * Data sent by the reader may be split over several MULTI_REQ packets, closed by a SIMPLE_REQ packet.
 */
public class ApduChannel implements ApduTransport {
    public final Logger log = LoggerHelper.createLogger(ApduChannel.class);
    /**
     * Listener given to the state machine at construction; processApdu reads the channel state
     * through it and posts triggers to it, and reset and deselect set the state directly.
     */
    public StateListener stateMachine;
    /**
     * Its keyRetriever is the HceStack that PROCESS hands the assembled command to; both error
     * paths and deselect set it to null, and PROCESS then throws until it is set again.
     */
    public MobileKeyManager stackCoordinator;

    /**
     * Command data from MULTI_REQ chunks, in arrival order; null outside a receive chain and
     * cleared once a closing SIMPLE_REQ takes it over.
     */
    public byte[] pendingData;
    /**
     * Response bytes not yet sent; MULTI_SEND removes up to maxResponseLength bytes from its front
     * on each call.
     */
    public byte[] remainder;
    /**
     * -1 after reset; a SIMPLE_REQ sets it from its Le byte, capped at 196, before PROCESS uses it
     * to cut the reply.
     */
    public int maxResponseLength = -1;
    /**
     * Complete command data passed to HceStack.processPacket in PROCESS, without the header or the
     * Le byte.
     */
    public byte[] command;

    public ApduChannel(SelectAidParser.StackStatus state) {
        // channel states: SELECTED -> MULTI_RECV -> PROCESS -> MULTI_SEND -> SELECTED
        StateMachine machine = new StateMachineBuilder<>(ChannelState.SELECTED)
                .chainTransitions(
                        new StateMachineBuilder.TransitionStart(Trigger.onMultiReq).to(ChannelState.MULTI_RECV).chainFrom(
                                new StateMachineBuilder.TransitionStart(Trigger.onSimpleReq).to(ChannelState.PROCESS).markInternal(),
                                new StateMachineBuilder.TransitionStart(Trigger.onDisconnected).to(ChannelState.SELECTED).markInternal()
                        ),
                        new StateMachineBuilder.TransitionStart(Trigger.onSimpleReq).to(ChannelState.PROCESS).chainFrom(
                                new StateMachineBuilder.TransitionStart(Trigger.onSimpleRsp).to(ChannelState.SELECTED).markInternal(),
                                new StateMachineBuilder.TransitionStart(Trigger.onMultiRsp).to(ChannelState.MULTI_SEND).chainFrom(
                                        new StateMachineBuilder.TransitionStart(Trigger.onSimpleRsp).to(ChannelState.SELECTED).markInternal(),
                                        new StateMachineBuilder.TransitionStart(Trigger.onDisconnected).to(ChannelState.SELECTED).markInternal()
                                ),
                                new StateMachineBuilder.TransitionStart(Trigger.onDisconnected).to(ChannelState.SELECTED).markInternal()
                        )
                );
        // The handler is attached before start so that the machine has it from its first
        // transition.
        machine.handler = new TransitionHandler();
        // The listener is stored in the field and passed to start in the same expression, so the
        // field is set before any state is read through it.
        machine.start(false, this.stateMachine = new StateListener());

        this.stackCoordinator = new MobileKeyManager(state);

        // Leaves the machine in SELECTED with no buffered data and no response limit, which is the
        // state the first packet expects.
        reset();
    }

    /**
     * Processes one full APDU, as defined by ISO-7816-4: CLA, INS, P1, P2, Lc, command data and, where present, Le.
     * A SIMPLE_REQ packet is processed right away, in the same call.
     *
     * @param apduBytes byte[] representing the full APDU
     * @return byte[] with the response, ending with the two status bytes
     */
    public final byte[] processApdu(byte[] apduBytes) {
        // Only the two SIMPLE_REQ branches go round the loop again; every other path, including
        // both catch blocks, sets completed and leaves.
        boolean completed = false;
        // Starts as the 6F 00 error status, which is returned if no branch sets a response.
        byte[] rsp = errorStatus();

        while (!completed) {
            ChannelState state = (ChannelState) stateMachine.getState();
            try {
                // Classification runs on every pass, so a malformed packet throws ApduException in
                // any state and ends in the reset path below.
                PacketType type = classifyPacket(apduBytes);

                switch (state) {
                    case SELECTED: {
                        log.trace("SELECTED STATE:: input = {}", ByteUtils.bytesToHex(apduBytes));
                        switch (type) {
                            case GET_RESP: {
                                // if no MULTI_RECV chain in progress, reply with error
                                log.warn("Received GetResp command without MULTI_RECV chain in progress");
                                // Throwing here goes to the ApduException handler, which resets
                                // the channel and answers 6F 00.
                                throw new ApduException("Invalid command!");
                            }
                            case SIMPLE_REQ: {
                                log.trace("Received SIMPLE REQ command, device asking for a reply");
                                // simple request, expect Le present, with the encoded response size

                                int expectedReplyLen = apduBytes[apduBytes.length - 1] & 0xFF;
                                // Le is the last byte of the packet; 0x00 gives 0 here and is
                                // rejected rather than read as 256.
                                if (expectedReplyLen < 1) {
                                    throw new ApduException("Invalid Le size!");
                                }

                                // Example: Le 0xFF gives 255 and the cap makes it 196, while Le
                                // 0x20 gives 32.
                                this.maxResponseLength = Math.min(expectedReplyLen, 196);

                                // In SELECTED a SIMPLE_REQ is a complete command by itself, so its
                                // Lc data bytes become the command directly.
                                this.command = extractData(apduBytes);
                                stateMachine.postEvent(Trigger.onSimpleReq);
                                // Loops back to read the state again after the trigger; the
                                // Javadoc says this is how the request is processed within the
                                // same call.
                                continue;
                            }
                            case MULTI_REQ: {
                                log.trace("Received MULTI REQ command, device sending multiple packets");

                                int payloadLength = apduBytes[4] & 0xFF;
                                if (payloadLength < 1) {
                                    throw new ApduException("Invalid Lc size!");
                                }
                                // Starts a new chain buffer holding just this chunk's data, which
                                // begins at offset 5 after the 5-byte header.
                                pendingData = new byte[payloadLength];
                                System.arraycopy(apduBytes, 5, pendingData, 0, payloadLength);

                                // The chunk is only acknowledged with 90 00 and no data; the reply
                                // comes after the closing SIMPLE_REQ.
                                rsp = new byte[]{(byte) 0x90, (byte) 0x00};
                                stateMachine.postEvent(Trigger.onMultiReq);
                                break;
                            }
                        }
                        break;
                    }

                    case MULTI_RECV: {
                        log.trace("MULTI_RECV STATE:: input = {}", ByteUtils.bytesToHex(apduBytes));
                        switch (type) {
                            case GET_RESP: {
                                // GetResp is not accepted while a MULTI_RECV chain is in progress
                                log.warn("Received GetResp command while a MULTI_RECV chain is in progress");
                                throw new ApduException("Invalid command!");
                            }
                            case SIMPLE_REQ: {
                                log.trace("Received SIMPLE REQ command, device asking for a reply, as there's an on-going MULTI_RECV chain");

                                int payloadLength = apduBytes[4] & 0xFF;
                                if (payloadLength < 1) {
                                    throw new ApduException("Invalid Lc size!");
                                }

                                int expectedReplyLen = apduBytes[apduBytes.length - 1] & 0xFF;
                                if (expectedReplyLen < 1) {
                                    throw new ApduException("Invalid Le size!");
                                }

                                // The Le of the closing packet of the chain sets the limit for the
                                // whole reply.
                                this.maxResponseLength = Math.min(expectedReplyLen, 196);

                                // append the payload, and send it down ->  command should contain the payload to decode
                                // expected format: CLA INS P1 P2 Lc Command Le
                                byte[] tmp = new byte[this.pendingData.length + payloadLength];
                                // The earlier chunks come first and the new chunk follows; for
                                // example 200 buffered bytes plus Lc 50 give a 250-byte command.
                                System.arraycopy(this.pendingData, 0, tmp, 0, this.pendingData.length);
                                System.arraycopy(apduBytes, 5, tmp, this.pendingData.length, payloadLength);

                                this.command = tmp;
                                // Clearing the buffer ends the receive chain, so a later MULTI_REQ
                                // in SELECTED starts a fresh one.
                                this.pendingData = null;
                                stateMachine.postEvent(Trigger.onSimpleReq);
                                continue;
                            }
                            case MULTI_REQ: {
                                log.trace("Received MULTI REQ command, device sending multiple packets");

                                int payloadLength = apduBytes[4] & 0xFF;
                                if (payloadLength < 1) {
                                    throw new ApduException("Invalid Lc size!");
                                }
                                // No trigger is posted here, so the channel stays in MULTI_RECV
                                // and the buffer keeps growing with each chunk.
                                byte[] tmp = new byte[this.pendingData.length + payloadLength];
                                System.arraycopy(this.pendingData, 0, tmp, 0, this.pendingData.length);
                                System.arraycopy(apduBytes, 5, tmp, this.pendingData.length, payloadLength);

                                rsp = new byte[]{(byte) 0x90, (byte) 0x00};
                                this.pendingData = tmp;
                                break;
                            }

                        }
                        break;
                    }
                    case PROCESS: {
                        log.trace("PROCESS STATE:: input = {}", ByteUtils.bytesToHex(apduBytes));

                        // process the input data
                        // handle in the stack, pass in the data
                        HceStack stack = stackCoordinator.keyRetriever;
                        // After an error or a deselect the stack is null, so the request fails
                        // with 6F 00 until a stack is set again.
                        if (stack == null) {
                            throw new ApduException("HceStackCoordinator error: NO stack initialized");
                        }
                        byte[] resp = stack.processPacket(this.command);

                        // Example with the cap at 196: a 500-byte reply sends 196 bytes plus 61 FF
                        // now and keeps the other 304 in remainder.
                        if (resp.length > maxResponseLength) {
                            // strip maxResponseLength, send it down
                            byte[] data = new byte[maxResponseLength];
                            System.arraycopy(resp, 0, data, 0, maxResponseLength);
                            // save the rest
                            this.remainder = new byte[resp.length - maxResponseLength];
                            System.arraycopy(resp, maxResponseLength, this.remainder, 0, resp.length - maxResponseLength);

                            // The second status byte gives the bytes still pending, limited to one
                            // byte by appendGetResponse.
                            rsp = appendGetResponse(data, resp.length - maxResponseLength);
                            stateMachine.postEvent(Trigger.onMultiRsp);
                        } else {
                            // A reply that fits is sent whole with 90 00, and onSimpleRsp returns
                            // the channel to SELECTED.
                            rsp = appendSuccessStatus(resp);
                            stateMachine.postEvent(Trigger.onSimpleRsp);
                        }

                        log.trace("About to send {}", ByteUtils.bytesToHex(rsp));
                        break;
                    }

                    case MULTI_SEND: {
                        log.trace("MULTI_SEND STATE:: input = {}", ByteUtils.bytesToHex(apduBytes));

                        // expected format GetResponse
                        if (remainder.length > maxResponseLength) {
                            // strip maxResponseLength, send it down
                            byte[] data = new byte[maxResponseLength];
                            System.arraycopy(remainder, 0, data, 0, maxResponseLength);
                            // save the rest
                            byte[] newRemainder = new byte[remainder.length - maxResponseLength];
                            System.arraycopy(remainder, maxResponseLength, newRemainder, 0, remainder.length - maxResponseLength);

                            rsp = appendGetResponse(data, remainder.length - maxResponseLength);
                            // The sent slice is dropped, so the next call starts from the first
                            // byte not yet sent.
                            this.remainder = newRemainder;
                        } else {
                            rsp = appendSuccessStatus(remainder);
                            // The final slice ends the send chain and returns the channel to
                            // SELECTED.
                            stateMachine.postEvent(Trigger.onSimpleRsp);
                        }

                        log.trace("MULTI_SEND, about to send {}", ByteUtils.bytesToHex(rsp));

                        break;
                    }
                }
                completed = true;
            } catch (StateException e) {
                log.warn("Closing channel, processing error hit ({})", e.getLocalizedMessage());
                // Dropping the stack together with reset means nothing from the failed exchange
                // carries over into the next command.
                stackCoordinator.keyRetriever = null;

                reset();
                rsp = errorStatus();
                completed = true;
            } catch (ApduException e) {
                log.warn("Error processing APDU {}", e.getLocalizedMessage());
                stackCoordinator.keyRetriever = null;

                reset();
                rsp = errorStatus();
                completed = true;
            }
        }

        return rsp;
    }

    /**
     * Throws NullPointerException when stackCoordinator is null and otherwise does nothing.
     */
    public final void checkState(int number) {
        Objects.requireNonNull(stackCoordinator);
    }

    /**
     * Checks the header and length against one of three packet shapes and returns its type,
     * throwing ApduException on any mismatch, so callers can index bytes 0 to 4 and the Lc data
     * safely.
     */
    public final PacketType classifyPacket(byte[] apduBytes) {
        PacketType result;

        if (apduBytes.length < 5) {
            throw new ApduException("Invalid ISO-7816-4 packet length");
        } else if (apduBytes[0] == (byte) 0x00) {
            // CLA 00 with INS C0 is GET RESPONSE, which needs P1 and P2 to be zero and a non-zero
            // Le in byte 4.
            if (apduBytes[1] == (byte) 0xC0) {
                if (apduBytes[2] != (byte) 0x00) {
                    throw new ApduException("Invalid ISO-7816-4 GET_REST P1 byte");
                } else if (apduBytes[3] != (byte) 0x00) {
                    throw new ApduException("Invalid ISO-7816-4 GET_REST P2 byte");
                } else if ((apduBytes[4] & 0xFF) < 1) {
                    throw new ApduException("Invalid ISO-7816-4 GET_REST Le byte");
                }
                result = PacketType.GET_RESP;
            } else {
                // Any other INS under CLA 00 is treated as a single request carrying both Lc data
                // and an Le byte.
                int lc = apduBytes[4] & 0xFF;

                if (lc < 1) {
                    throw new ApduException("Invalid ISO-7816-4 SIMPLE_REQ Lc byte");
                }

                // 5 byte header, Lc bytes of data and the Le byte
                if (apduBytes.length != (6 + lc)) {
                    throw new ApduException("Unknown ISO-7816-4 command");
                }
                // Example: Lc 0x03 requires exactly 9 bytes, five of header, three of data and one
                // Le.
                result = PacketType.SIMPLE_REQ;
            }
        } else if (apduBytes[0] == (byte) 0x10) {
            // CLA 0x10: command chaining, more packets follow
            if (apduBytes[1] != (byte) 0xC2) {
                throw new ApduException("Invalid ISO-7816-4 MULTI_REQ INS byte");
            } else if (apduBytes[2] != (byte) 0x00) {
                throw new ApduException("Invalid ISO-7816-4 MULTI_REQ P1 byte");
            } else if (apduBytes[3] != (byte) 0x00) {
                throw new ApduException("Invalid ISO-7816-4 MULTI_REQ P2 byte");
            }

            int lc = apduBytes[4] & 0xFF;
            if (lc < 1) {
                throw new ApduException("Invalid ISO-7816-4 MULTI_REQ Lc byte");
            }
            // A chained chunk has no Le byte, so Lc 0x10 requires exactly 21 bytes.
            if (apduBytes.length != (5 + lc)) {
                throw new ApduException("Invalid ISO-7816-4 MULTI_REQ packet length");
            }
            result = PacketType.MULTI_REQ;
        } else {
            throw new ApduException("Invalid ISO-7816-4 packet");
        }

        return result;
    }

    /**
     * Drops the stack and returns to SELECTED, but unlike reset it leaves pendingData, remainder
     * and maxResponseLength as they are.
     */
    public final void deselect() {
        log.trace("Deselecting channel");
        stackCoordinator.keyRetriever = null;
        stateMachine.setState(ChannelState.SELECTED);
    }

    /**
     * Called from the constructor and from both error paths; it puts the channel back in SELECTED
     * with no chain buffers and no response limit.
     */
    public final void reset() {
        stateMachine.setState(ChannelState.SELECTED);
        pendingData = null;
        remainder = null;
        maxResponseLength = -1;
    }

    /**
     * Returns a new array with the Lc bytes that start at offset 5; a packet shorter than 6 bytes
     * or with Lc 0 throws ApduException.
     */
    public final byte[] extractData(byte[] apduBytes) {
        if (apduBytes.length < 6) {
            throw new ApduException("Trying to extract data but it's not long enough to have data!");
        }
        byte[] result;

        int payloadLength = apduBytes[4] & 0xFF;
        if (payloadLength < 1) {
            throw new ApduException("Trying to extract data but size is invalid!");
        }
        result = new byte[payloadLength];
        System.arraycopy(apduBytes, 5, result, 0, payloadLength);
        return result;
    }

    /**
     * Returns a new array of the data followed by 90 00, so a 3-byte reply becomes 5 bytes.
     */
    public final byte[] appendSuccessStatus(byte[] data) {
        byte[] status = new byte[]{(byte) 0x90, (byte) 0x00};

        byte[] result = new byte[data.length + 2];
        System.arraycopy(data, 0, result, 0, data.length);
        System.arraycopy(status, 0, result, data.length, 2);

        return result;
    }

    public final byte[] appendGetResponse(byte[] data, int length) {
        // Counts above 255 do not fit the one status byte and are sent as 0xFF, so 304 becomes FF
        // and 108 becomes 6C.
        byte lValue = (length > 255) ? (byte) 0xFF : (byte) length;
        byte[] status = new byte[]{(byte) 0x61, lValue};

        byte[] result = new byte[data.length + 2];
        System.arraycopy(data, 0, result, 0, data.length);
        System.arraycopy(status, 0, result, data.length, 2);

        return result;
    }

    /**
     * Returned on every failure path, and also the initial response in processApdu.
     */
    public final byte[] errorStatus() {
        // a simple "something went wrong" status
        return new byte[]{(byte) 0x6F, (byte) 0x00};
    }

    /**
     * Events for the channel machine; processApdu posts onMultiReq, onSimpleReq, onMultiRsp and
     * onSimpleRsp, and the transitions also react to onDisconnected.
     */
    public enum Trigger implements EventType {
        onDisconnected, onSelect, onMultiReq, onSimpleReq, onMultiRsp, onSimpleRsp
    }

    /**
     * States that the switch in processApdu branches on.
     */
    public enum ChannelState implements StateType {
        SELECTED, MULTI_RECV, PROCESS, MULTI_SEND
    }

    /**
     * Packet shapes recognised by classifyPacket.
     */
    public enum PacketType {
        GET_RESP, SIMPLE_REQ, MULTI_REQ
    }

    /**
     * Declares no members; its state reads and event posting come from StatefulTask.
     */
    public class StateListener extends StatefulTask {

    }
}
