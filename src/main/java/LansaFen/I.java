/*
 * Runs a byte array through the platform's RC4 Cipher with the given key, using encrypt mode in
 * a() and decrypt mode in b(). RC4 is a stream cipher, so both give the same bytes for the same
 * input and key, and the output is as long as the input. Each call creates a new Cipher, so no
 * state carries over between calls.
 */
package LansaFen;

public class I {

  public static byte[] a(byte[] in_data, byte[] in_key)
      throws Exception {
    javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(in_key, "RC4");
    javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RC4");
    cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, keySpec);
    return cipher.doFinal(in_data);
  } 

  public static byte[] b(byte[] in_data, byte[] in_key)
      throws Exception {
    javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(in_key, "RC4");
    javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RC4");
    cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keySpec);
    return cipher.doFinal(in_data);
  }
  
}
