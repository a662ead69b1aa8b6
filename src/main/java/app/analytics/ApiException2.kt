/*
 * Builds analytics error details from a status and a reason, passing both to ErrorInfoBase at the
 * Defaults anonymization level as pairs keyed by two companion-object strings.
 */
package app.analytics

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

class ApiException2 : ErrorInfoBase {

  /**
   * With no internal error code, the reason is stored as the integer 0.
   */
  constructor(
    status: Int,
  ) : super(
      anonymizedLevel = AnonymizedLevel.Defaults,
      additionalValues = arrayOf(
          statusKey to status,
          reasonKey to 0,
      )
  )

  /**
   * The reason is the enum constant's name, so here it is a string rather than 0.
   */
  constructor(
      status: Int,
      code: InternalErrorCode,
  ) : super(
      anonymizedLevel = AnonymizedLevel.Defaults,
      additionalValues = arrayOf(
          statusKey to status,
          reasonKey to code.name,
      )
  )
  companion object {
    // Keys are obfuscated strings, decoded when the class is loaded
    private var statusKey = StringDecoder.decodeWithThreeKeys("",
        (PrimaryKeySource.key() xor 0x10713c92).toChar(),
        (PrimaryKeySource.key() xor 0x10713ca6).toChar(),
        (SecondaryKeySource.key() xor 0x286f93b4).toChar())
    private var reasonKey = StringDecoder.decodeWithThreeKeys("",
        (PrimaryKeySource.key() xor 0x10713ce8).toChar(),
        (PrimaryKeySource.key() xor 0x10713c6e).toChar(),
        (TertiaryKeySource.key() xor 0x9482534c.toInt()).toChar())

    // Runs after both property initializers, so the keys the constructors use come from
    // decodeWithTwoKeys, not the earlier three-key values.
    init {
      statusKey = StringDecoder.decodeWithTwoKeys("",
          (QuaternaryKeySource.key() xor 0x1006edb7).toChar(),
          (SecondaryKeySource.key() xor 0x286f93b3).toChar())
      reasonKey = StringDecoder.decodeWithTwoKeys("",
          (PrimaryKeySource.key() xor 0x10713c0b).toChar(),
          (SecondaryKeySource.key() xor 0x286f93b4).toChar())
    }
  }
}
