/*
 * Verifies a purchase signature: the Base64 X.509 RSA public key is decoded, then the signed
 * data's bytes are checked against the Base64-decoded signature with SHA1withRSA.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

object Security {
    const val BASE_64_ENCODED_PUBLIC_KEY = ""

    fun verifyPurchaseKey(base64PublicKey: String, signedData: String, signature: String): Boolean = try {
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
        Signature.getInstance("SHA1withRSA").run {
            initVerify(publicKey)
            update(signedData.toByteArray())
            verify(Base64.decode(signature, Base64.DEFAULT))
        }
    } catch (e: Exception) {
        false
    }
}
