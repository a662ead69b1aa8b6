package app.analytics

/** Stands for a key part of the hidden string table of u3c1u3c1u3c1u3c1u3b6u3c1u3c1: a plain zero. */
object u3c2u3c2u3cdu3c2u3c2u3c2u3c2 {
    @JvmStatic
    fun љљ04590459љљ0459(): Int = 0
}
