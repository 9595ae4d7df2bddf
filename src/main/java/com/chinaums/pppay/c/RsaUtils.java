/*
 * Encrypts bytes with an RSA public key given as raw modulus and exponent arrays, using PKCS#1
 * v1.5 padding. encrypt cuts the input into chunks of at most 100 bytes, passes each chunk to
 * encryptBlock, and joins the cipher blocks in input order; no state is kept between calls.
 */
package com.chinaums.pppay.c;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.spongycastle.crypto.AsymmetricBlockCipher;
import org.spongycastle.crypto.encodings.PKCS1Encoding;
import org.spongycastle.crypto.engines.RSAEngine;
import org.spongycastle.crypto.params.RSAKeyParameters;

// RSA加密工具类。
public final class RsaUtils {

    // 公钥加密
	// 每次最多100字节
	public static final byte[] encrypt(byte[] input, byte[] modulus, byte[] exponent) {
		int LEN = 100;
		byte[] result = null;
		if(input.length <= LEN) {
			result = RsaUtils.encryptBlock(input, modulus, exponent);
		} else {
			// The chunk count rounds up. For 250 bytes, 250/100 is 2 with remainder 50, so n = 3
			// and the last chunk is 50 bytes; 300 bytes gives exactly 3 chunks of 100.
			int n = input.length%LEN == 0?input.length/LEN:input.length/LEN + 1;
			byte blocks[][] = new byte[n][];
			ByteBuffer buffer = ByteBuffer.wrap(input);
			for(int i=0;i<n;i++) {
				int len = i==n-1?(input.length%LEN == 0?LEN:input.length%LEN):LEN;
				byte ibx[] = new byte[len];
				buffer.get(ibx);
				blocks[i] = ibx;
			}
			buffer.clear();
			byte encryptedBlocks[][] = new byte[n][];
			for(int i=0;i<n;i++) {
				encryptedBlocks[i] = RsaUtils.encryptBlock(blocks[i], modulus, exponent);
			}
			int eltLen = 0;
			for(int i=0;i<n;i++) {
				byte bx[] = encryptedBlocks[i];
				// A chunk whose encryption returned null adds nothing to the total and is left out
				// of the output.
				if(bx != null) {
					eltLen += bx.length;
				}
			}
			ByteBuffer buffer2 = ByteBuffer.allocate(eltLen);
			for(int i=0;i<n;i++) {
				byte bx[] = encryptedBlocks[i];
				if(bx != null) {
					buffer2.put(bx);
				}
			}
			buffer2.flip();
			result = buffer2.array();
			buffer2.clear();
		}
		return result;
	}


	// 加密失败时返回null
	private static final byte[] encryptBlock(byte[] input, byte[] modulus, byte[] exponent) {
        byte[] result = null;
        try {
            // Signum 1 reads both arrays as unsigned big-endian numbers, so a first byte of 0x80
            // or above does not make the value negative.
            BigInteger mod = new BigInteger(1, modulus);
            BigInteger exp = new BigInteger(1, exponent);

    		RSAKeyParameters publicKey = new RSAKeyParameters(false, mod, exp);
    		final RSAEngine rsa = new RSAEngine();
    		final PKCS1Encoding cipher = new PKCS1Encoding(rsa);
    		// true selects encryption mode with the public key.
    		cipher.init(true, publicKey);
    		result = cipher.processBlock(input, 0, input.length);
        } catch (Exception e) {
        }
        return result;
	}

}
