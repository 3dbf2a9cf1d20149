package com.ixlavia.app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * 签名校验：计算安装包签名证书的 SHA-1 指纹（大写十六进制，以冒号分隔），与给定的指纹比较。
 * An APK that cannot be read, or that has no signature, fails the check.
 */
class SignCheckUtil(private val context: Context, private val realCer: String) {

    /**
     * The SHA-1 fingerprints of the APK's signing certificates, e.g. "E7:B0:41:…".
     */
    fun getCertificateSHA1Fingerprints(): List<String> {
        return try {
            val pm = context.packageManager
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = info.signingInfo ?: return emptyList()
                if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
            signatures?.map { fingerprint(it.toByteArray()) } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * True only when one of the APK's certificates has the given SHA-1 fingerprint.
     */
    fun check(): Boolean {
        val expected = realCer.trim().uppercase()
        if (expected.isEmpty()) return false
        return getCertificateSHA1Fingerprints().any { it == expected }
    }

    private fun fingerprint(cert: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA1").digest(cert)
        return digest.joinToString(":") { String.format("%02X", it.toInt() and 0xFF) }
    }
}
