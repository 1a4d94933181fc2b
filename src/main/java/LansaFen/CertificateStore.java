/*
 * Loads a certificate store from PEM text, DER certificate bytes or SSH public key data. It keeps
 * each certificate as a parsed X.509 entry in a list and at most one key in a key holder, then
 * answers lookups against them. loadStore must run first, because parseStoreData fills entries,
 * keyHolder and publicKeyBytes, which every query reads. lookupCertificate builds a
 * CertificateInfo from either the loaded public key or a matched certificate, and records its
 * encoded bytes for getCertificate. Chains are rebuilt by following each issuer DN to an entry
 * with that subject DN, and public keys are rebuilt from certificate key fields through the JCA
 * KeyFactory.
 */
package LansaFen;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Vector;

public class CertificateStore extends BaseStore implements CertStoreApi {

    /**
     * Holds the single key read from the store; each key block parsed replaces it, so with several
     * key blocks the last one wins. When non-null it takes precedence in getPublicKey,
     * getPrivateKey and getKeyType.
     */
    protected KeyHolder keyHolder = null;
    /**
     * Passed to every key holder constructor; nothing in this class assigns it, so it stays empty.
     */
    protected String label = "";
    /**
     * Set by loadStore before parsing; parseStoreData reads this field, not a parameter, both to
     * decrypt private keys and to decide whether an unlabelled PEM block counts as PRIVATE or
     * PUBLIC.
     */
    protected String passphrase = "";
    /**
     * CertificateEntry objects in the order their certificates appear in the store data; the
     * chain, lookup and visit methods all scan it from index 0.
     */
    protected Vector entries = new Vector();
    /**
     * Written by lookupCertificate with the matched certificate's issuer DN, which it then also
     * reports as the info's issuer.
     */
    protected String subjectDn = "";
    protected int encodingType = 0;
    /**
     * Encoded bytes from the last CertificateInfo built by lookupCertificate; getCertificate
     * parses them and returns null while they are still empty.
     */
    protected byte[] certificateBytes = EMPTY_BYTES;
    protected byte[] rawKeyBytes = EMPTY_BYTES;
    /**
     * Bytes of a loaded public key, either the whole PEM block text or the SSH key data; when
     * non-empty, lookupCertificate describes this key instead of any certificate.
     */
    protected byte[] publicKeyBytes = EMPTY_BYTES;

    protected CertificateStore() {
        super(new Object());
    }

    /**
     * Stores the passphrase and encoding type before parsing because parseStoreData reads the
     * passphrase field; a second call appends to entries rather than clearing them.
     */
    @Override
    public void loadStore(int encodingType, byte[] data, String passphrase) {
        this.passphrase = passphrase;
        this.encodingType = encodingType;
        parseStoreData(encodingType, data);
    }

    /**
     * Reads every PEM block in the data when any is found. Without PEM it falls back to a DER
     * certificate (types 8 and 9) or an SSH public key (types 10 and 13), and throws for any other
     * type.
     */
    private void parseStoreData(int encodingType, byte[] data) {
        String text = ByteUtil.toText(data);
        byte[] raw = data;

        // For types 6, 8 and 13 the data, taken as text, goes to PkiHelper.readFileBytes, and its
        // result replaces both the raw bytes and the text the patterns search.
        if (encodingType == 6 || encodingType == 8 || encodingType == 13) {
            raw = PkiHelper.readFileBytes(text);
            text = ByteUtil.toText(raw);
        }

        PemReader reader = PkiHelper.pemPattern.match(text);

        if (reader.hasMatch()) {
            do {
                // Group 0 is the whole block and is kept as text for publicKeyBytes; group 9 is
                // the body that gets decoded into key or certificate bytes.
                String pemData = reader.group(0);
                String kindLabel = reader.group(3);
                String keyLabel = reader.group(5);
                String pemType = reader.group(7);
                String pemHeaders = reader.group(8);
                String pemBody = reader.group(9);

                // For blocks with no kind label, types 6 to 9 throw and types 10 and 13 prefix the
                // key label with SSH2 so createKey routes them to its SSH branches. For example, a
                // type group of PUBLIC becomes keyLabel SSH2 PUBLIC. Other types keep the label
                // from the block.
                if (kindLabel == null || kindLabel.length() == 0) {
                    switch (encodingType) {
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            throw new DataFormatException(271,
                                    "Cannot open certificate store: public key encoding method is unknown.");
                        case 10:
                        case 13:
                            keyLabel = "SSH2 " + pemType;
                            break;
                    }

                    // Runs after keyLabel was built from the old pemType, so overwriting it here
                    // only decides whether createKey decrypts: a non-empty passphrase marks the
                    // block PRIVATE.
                    if (passphrase != null && passphrase.length() > 0) {
                        pemType = "PRIVATE";
                    } else {
                        pemType = "PUBLIC";
                    }
                }

                // Certificate blocks become entries. The entry's localKeyId is set to the issuer
                // DN, which getCertificateChain later compares with its alias.
                if (kindLabel != null && kindLabel.equalsIgnoreCase("CERTIFICATE")) {
                    CertificateEntry entry = new CertificateEntry();
                    entry.certificate = parseCertificate(PkiHelper.ensureEncoded(ByteUtil.fromText(pemBody)));
                    entry.localKeyId = getIssuerDn(entry.certificate);
                    entries.add(entry);
                } else {
                    // Only public blocks are kept as full PEM text; lookupCertificate later
                    // unwraps that text to compute fingerprints.
                    if (ByteUtil.matches(pemType, "PUBLIC")) {
                        publicKeyBytes = ByteUtil.fromText(pemData);
                    }

                    // Every non-certificate block replaces keyHolder, so only the last key in the
                    // data survives.
                    keyHolder = createKeyFromText(pemBody, passphrase, pemHeaders, pemType, keyLabel, label);
                }
            } while (reader.nextMatch());
        } else if (encodingType == 8 || encodingType == 9) {
            try {
                CertificateEntry entry = new CertificateEntry();
                entry.certificate = parseCertificate(PkiHelper.ensureEncoded(raw));
                entry.localKeyId = getIssuerDn(entry.certificate);
                entries.add(entry);
            } catch (DataFormatException ex) {
                throw new DataFormatException(ex, 271, "Invalid certificate.");
            }
        } else if (encodingType == 13 || encodingType == 10) {
            PemReader sshReader = PkiHelper.sshKeyPattern.match(text);
            publicKeyBytes = sshReader.hasMatch() ? ByteUtil.fromText(sshReader.group(2)) : raw;
            keyHolder = createKey(publicKeyBytes, "", "", "PUBLIC", "SSH2 PUBLIC", label);
        } else {
            throw new DataFormatException(271, "Cannot open certificate store: could not read store data.");
        }
    }

    /**
     * Each call parses into a new X509Cert; parse errors propagate to the caller.
     */
    private X509Cert parseCertificate(byte[] data) {
        X509Cert cert = new X509Cert();
        cert.parse(data);
        return cert;
    }

    private static KeyHolder createKeyFromText(String blob, String passphrase, String pemHeaders, String pemType, String keyLabel, String label) {
        byte[] keyBytes = ByteUtil.fromText(blob);
        return createKey(keyBytes, passphrase, pemHeaders, pemType, keyLabel, label);
    }

    /**
     * Picks a key holder from keyLabel and, for PEM keys, from the PRIVATE flag and any DEK-Info
     * header. Any combination it does not recognize leaves holder null and ends in the format
     * error at the bottom.
     */
    private static KeyHolder createKey(byte[] keyBytes, String passphrase, String pemHeaders, String pemType, String keyLabel, String label) {
        boolean isPrivate = pemType != null && pemType.equalsIgnoreCase("PRIVATE");
        KeyHolder holder = null;
        String pemAlgorithm = null;
        byte[] pemIv = null;

        // A DEK-Info value has the form algorithm,IV. The algorithm and the IV bytes are kept for
        // decrypting a PEM private key, and both stay null when no such header exists.
        if (pemHeaders != null && pemHeaders.length() > 0) {
            PemReader headerReader = PkiHelper.headerPattern.match(pemHeaders);
            if (headerReader.hasMatch()) {
                do {
                    String headerName = headerReader.group(1);
                    String headerValue = headerReader.group(2);
                    if (headerValue != null && headerValue.length() > 0) {
                        headerValue = headerValue.trim();
                        if (headerName.equalsIgnoreCase("DEK-Info")) {
                            String[] parts = ByteUtil.split(headerValue, ",", true);
                            pemAlgorithm = parts[0];
                            pemIv = ByteUtil.prefixBytes(8, ByteUtil.fromText(parts[1]));
                        }
                    }
                } while (headerReader.nextMatch());
            }
        }

        // Every branch below works on the result of PkiHelper.ensureEncoded rather than on the
        // bytes passed in.
        byte[] der = PkiHelper.ensureEncoded(keyBytes);

        if (keyLabel.equalsIgnoreCase("SSH2 ENCRYPTED PRIVATE")) {
            SshReader sshReader = new SshReader(der);
            int sshHeader = sshReader.readInt();
            // magic number at the start of an SSH2 encrypted private key blob
            if (sshHeader != 0x3F6FF9EB) {
                String message = "Cannot open certificate store: invalid header in \"" + keyLabel + "\" data.";
                throw new DataFormatException(271, message);
            }

            // The second header integer is read only to move the reader forward; the key type
            // string, cipher name and encrypted key follow in that order.
            sshReader.readInt();
            String keyType = sshReader.readString();
            String encAlgorithm = sshReader.readString();
            byte[] encryptedKey = sshReader.readBytes();
            // Decrypted with the cipher name from the blob, no IV and the flag true, whereas the
            // PEM private path below passes the DEK-Info values and false.
            byte[] decryptedKey = PkiHelper.decryptStore(encryptedKey, passphrase, encAlgorithm, null, true);
            String lowerType = keyType.toLowerCase();

            // The key type is matched by its lower-cased prefix, so RSA and DSA types with any
            // suffix are accepted; any other type leaves holder null.
            if (lowerType.startsWith("if-modn{sign{rsa")) {
                holder = new RsaPrivateKeyHolder(decryptedKey, label);
            } else if (lowerType.startsWith("dl-modp{sign{dsa")) {
                holder = new DsaPrivateKeyHolder(decryptedKey, label);
            }
        } else if (keyLabel.equalsIgnoreCase("SSH2 PUBLIC")) {
            // The first SSH string names the algorithm. The reader, now positioned after it, is
            // handed to the key constructor to read the remaining fields.
            SshReader sshReader = new SshReader(der);
            String algorithm;
            try {
                algorithm = sshReader.readString();
            } catch (DataFormatException ex) {
                throw new DataFormatException(ex, 271,
                        "Cannot open certificate store: unknown key structure. Please verify that the PEM data is correctly encoded.");
            }

            if (algorithm.equalsIgnoreCase("ssh-rsa")) {
                holder = new SshRsaPublicKey(sshReader, label);
            } else if (algorithm.equalsIgnoreCase("ssh-dss")) {
                holder = new KeyDecoder(sshReader, label);
            } else {
                throw new DataFormatException(271, "Cannot open certificate store: unrecognized SSH public key algorithm.");
            }
        } else if (isPrivate) {
            // pemAlgorithm and pemIv are null when the block had no DEK-Info header, and
            // decryptStore receives them as they are.
            byte[] decryptedKey = PkiHelper.decryptStore(der, passphrase, pemAlgorithm, pemIv, false);
            if (keyLabel.equalsIgnoreCase("RSA PRIVATE")) {
                holder = new RsaPrivateKeyPem(decryptedKey, label);
            } else if (keyLabel.equalsIgnoreCase("DSA PRIVATE")) {
                holder = new DsaPrivateKeyPem(decryptedKey, label);
            }
        } else {
            // Public PEM keys are built straight from the DER bytes, with no decryption step.
            if (keyLabel.equalsIgnoreCase("RSA PUBLIC")) {
                holder = new RsaPublicKeyPem(der, label);
            } else if (keyLabel.equalsIgnoreCase("DSA PUBLIC")) {
                holder = new DsaPublicKeyPem(der, label);
            }
        }

        // Reached by every path that recognized no key label, including unknown SSH key types and
        // unmatched PEM labels.
        if (holder == null) {
            throw new DataFormatException(271, "Cannot open certificate store: the private key format is unknown.");
        }

        return holder;
    }

    /**
     * Delegates with an empty subject and serial, so lookupCertificate always takes its alias and
     * certData branch here.
     */
    @Override
    public CertificateInfo findCertificateInfo(String alias, byte[] certData) {
        return lookupCertificate("", "", alias, certData);
    }

    /**
     * With both subjectDn and serialNumber set, it picks the last entry matching both; otherwise
     * the alias and certData rules apply. A loaded public key then takes precedence over any
     * matched certificate.
     */
    protected CertificateInfo lookupCertificate(String subjectDn, String serialNumber, String alias, byte[] certData) {
        CertificateEntry match = null;

        for (int i = 0; i < entries.size(); i++) {
            CertificateEntry entry = (CertificateEntry) entries.get(i);

            // The serial comparison ignores case because getSerialNumber returns uppercase hex,
            // while the subject must match exactly. The loop keeps going, so a later equal entry
            // replaces an earlier one.
            if (subjectDn.length() > 0 && serialNumber.length() > 0) {
                String entrySubject = getSubjectDn(entry.certificate);
                String entrySerial = getSerialNumber(entry.certificate);
                if (entrySubject.equals(subjectDn) && entrySerial.toUpperCase().equals(serialNumber.toUpperCase())) {
                    match = entry;
                }
            } else {
                String issuerDn = getIssuerDn(entry.certificate);
                // A "*" alias or a ByteUtil.matches hit stops the scan at once, so no later entry
                // can override it, not even through certData.
                if (alias.equals("*") || ByteUtil.matches(issuerDn, alias)) {
                    match = entry;
                    break;
                }

                // This case-insensitive substring fallback only fills an empty match. An empty
                // alias passes it for every entry, so the first entry is taken unless a later
                // check replaces it.
                if (match == null && issuerDn.toLowerCase().indexOf(alias.toLowerCase()) > -1) {
                    match = entry;
                }

                // An exact byte match of the encoded certificate overrides any earlier alias
                // match, but not one that already broke out of the loop.
                if (ByteUtil.bytesEqual(certData, getEncoded(entry.certificate))) {
                    match = entry;
                }
            }
        }

        CertificateInfo info = new CertificateInfo();
        // When a public key was loaded, the info carries only the key bytes, the algorithm and the
        // fingerprints. Key type 1 maps to RSA and 2 to DSA.
        if (publicKeyBytes != null && publicKeyBytes.length > 0) {
            info.setEncoded(publicKeyBytes);
            if (keyHolder.getKeyType() == 1) {
                info.setKeyAlgorithm("RSA");
            } else if (keyHolder.getKeyType() == 2) {
                info.setKeyAlgorithm("DSA");
            }

            byte[] thumbprint = EMPTY_BYTES;
            // PEM text is passed through PkiHelper.unwrapPem and other data through ensureEncoded,
            // and the MD5 and SHA1 fingerprints are computed from the result.
            if (!PkiHelper.pemPattern.match(ByteUtil.toLatinText(publicKeyBytes)).hasMatch()) {
                thumbprint = PkiHelper.ensureEncoded(publicKeyBytes);
            } else {
                thumbprint = PkiHelper.unwrapPem(publicKeyBytes);
            }

            info.setMd5Fingerprint(PkiHelper.fingerprint("MD5", thumbprint));
            info.setSha1Fingerprint(PkiHelper.fingerprint("SHA1", thumbprint));
        } else if (match != null) {
            // The match's issuer DN is cached in the subjectDn field and reported as the info's
            // issuer. Fingerprints here cover the full encoded certificate.
            this.subjectDn = getIssuerDn(match.certificate);
            byte[] encoded = getEncoded(match.certificate);
            info.setEncoded(encoded);
            info.setNotBefore(getNotBefore(match.certificate));
            info.setNotAfter(getNotAfter(match.certificate));
            info.setExtensions(getExtensions(match.certificate));
            info.setSubjectDn(getSubjectDn(match.certificate));
            info.setLocalKeyId(match.localKeyId);
            info.setKeyAlgorithm(getKeyAlgorithm(match.certificate));
            info.setKeySize(getKeySize(match.certificate));
            info.setSerialNumber(getSerialNumber(match.certificate));
            info.setSignatureAlgorithm(getSignatureAlgorithm(match.certificate));
            info.setIssuerDn(this.subjectDn);
            info.setMd5Fingerprint(PkiHelper.fingerprint("MD5", encoded));
            info.setSha1Fingerprint(PkiHelper.fingerprint("SHA1", encoded));
            info.setVersion(getVersion(match.certificate));
            info.setFriendlyName(match.friendlyName);
        } else if (keyHolder == null) {
            throw new DataFormatException(272, "Cannot find specified certificate.");
        }

        // Recorded for getCertificate, whichever branch filled the info.
        certificateBytes = info.encodedBytes();
        return info;
    }

    @Override
    public void removeEntry(String alias) {
        throw new DataFormatException(702, "Not implemented.");
    }

    protected byte[] getEncoded(X509Cert cert) {
        return ByteUtil.copy(cert.encoded());
    }

    /**
     * Formats notBefore as dd-MMM-yyyy HH:mm:ss. Only 13-character values are checked, so any
     * other length reaches DateFormatter.parse unchanged, as does a 13-character value starting
     * with 50 or higher.
     */
    protected String getNotBefore(X509Cert cert) {
        String raw = cert.body.tbs.validity.notBefore.value;
        // two-digit years below 50 belong to the 21st century
        if (raw.length() == 13 && ByteUtil.parseDecimal(raw.substring(0, 2)) < 50) {
            raw = "20" + raw;
        }

        return DateFormatter.format(DateFormatter.parse(raw), "dd-MMM-yyyy HH:mm:ss");
    }

    /**
     * Same conversion as getNotBefore, applied to notAfter.
     */
    protected String getNotAfter(X509Cert cert) {
        String raw = cert.body.tbs.validity.notAfter.value;
        // two-digit years below 50 belong to the 21st century
        if (raw.length() == 13 && ByteUtil.parseDecimal(raw.substring(0, 2)) < 50) {
            raw = "20" + raw;
        }

        return DateFormatter.format(DateFormatter.parse(raw), "dd-MMM-yyyy HH:mm:ss");
    }

    /**
     * Returns an empty Vector when the certificate has no extensions. The critical flag is true
     * only when the field is set and its first byte is non-zero, so an absent flag reports
     * non-critical.
     */
    protected Vector getExtensions(X509Cert cert) {
        Vector items = new Vector();

        if (cert.body.tbs.extensions.present) {
            ExtensionsSequence extensions = new ExtensionsSequence();
            extensions.parse(cert.body.tbs.extensions.data);

            for (int i = 0; i < extensions.size(); i++) {
                Extension extension = (Extension) extensions.get(i);
                items.add(new ExtensionInfo(
                        extension.oid.value,
                        extension.value.encoded(),
                        extension.critical.isSet() && extension.critical.data[0] != 0));
            }
        }

        return items;
    }

    /**
     * Joins every attribute of every RDN set as name=value with ", " between them, in encoded
     * order. For example, a value a,b is written in double quotes, and an OID that
     * PkiHelper.getOidName does not know stays in dotted form.
     */
    protected String getSubjectDn(X509Cert cert) {
        Vector rdnSets = cert.body.tbs.subjectName.sequence.rdnSets;
        String result = "";

        for (int i = 0; i < rdnSets.size(); i++) {
            RdnSet set = (RdnSet) rdnSets.get(i);
            Vector attributes = set.attributes;

            for (int j = 0; j < attributes.size(); j++) {
                AttributeTypeValue attr = (AttributeTypeValue) attributes.get(j);
                String oid = attr.type.value;
                String value;

                // tag 30 is BMPString
                if (attr.value.tag == 30) {
                    value = ByteUtil.decode(attr.value.data, "UTF-16BE");
                } else {
                    value = ByteUtil.toText(attr.value.data);
                }

                if (value.indexOf(",") >= 0) {
                    value = "\"" + value + "\"";
                }

                if (PkiHelper.getOidName(oid) != null) {
                    oid = PkiHelper.getOidName(oid);
                }

                result += (result.length() > 0 ? ", " : "") + oid + "=" + value;
            }
        }

        return result;
    }

    /**
     * Wraps the SubjectPublicKeyInfo bytes in PEM for the RSA (1.2.840.113549.1.1.1) and DSA
     * (1.2.840.10040.4.1) algorithm OIDs; for any other algorithm the bytes are converted to text
     * without PEM wrapping.
     */
    protected static String getPublicKeyPem(X509Cert cert) {
        byte[] encoded = cert.body.tbs.publicKeyInfo.encoded();
        String oid = cert.body.tbs.publicKeyInfo.algorithm.oid.value;

        if (oid.equals("1.2.840.113549.1.1.1")) {
            encoded = ByteUtil.pemEncode(encoded, "RSA PUBLIC KEY");
        } else if (oid.equals("1.2.840.10040.4.1")) {
            encoded = ByteUtil.pemEncode(encoded, "DSA PUBLIC KEY");
        }

        return ByteUtil.toText(encoded);
    }

    /**
     * Returns RSA or DSA for the same two algorithm OIDs, and an empty string otherwise.
     */
    protected String getKeyAlgorithm(X509Cert cert) {
        String oid = cert.body.tbs.publicKeyInfo.algorithm.oid.value;

        if (oid.equals("1.2.840.113549.1.1.1")) {
            return "RSA";
        }

        if (oid.equals("1.2.840.10040.4.1")) {
            return "DSA";
        }

        return "";
    }

    /**
     * Key info that is neither RSA nor DSA gives 0. For DSA the size is taken from the key value
     * bytes.
     */
    protected int getKeySize(X509Cert cert) {
        KeyInfo keyInfo = cert.body.tbs.publicKeyInfo.keyInfo;

        if (keyInfo instanceof RsaKeyInfo) {
            return keySizeInBits(((RsaKeyInfo) keyInfo).modulus.data);
        }

        if (keyInfo instanceof DsaKeyInfo) {
            return keySizeInBits(((DsaKeyInfo) keyInfo).data);
        }

        return 0;
    }

    /**
     * Rounds the bit length up to whole bytes: a 2047-bit value gives (2047 + 7) / 8 * 8 = 2048,
     * and a 2048-bit value stays 2048.
     */
    private int keySizeInBits(byte[] bytes) {
        return (new BigInteger(bytes).bitLength() + 7) / 8 * 8;
    }

    /**
     * Reads the serial bytes as unsigned and renders them as uppercase hex, left-padded to two
     * digits per byte so leading zero bytes survive. For example, bytes 00 0A give A, which is
     * padded to 000A.
     */
    protected String getSerialNumber(X509Cert cert) {
        byte[] serial = cert.body.tbs.serialNumber.data;
        String decimal = new BigInteger(1, serial).toString(16).toUpperCase();

        for (int i = decimal.length(); i < serial.length * 2; i++) {
            decimal = "0" + decimal;
        }

        return decimal;
    }

    /**
     * Four OIDs get fixed names; any other is converted to a label by PkiHelper.oidToLabel.
     */
    protected String getSignatureAlgorithm(X509Cert cert) {
        String oid = cert.body.signatureAlg.oid.value;

        if (oid.equals("1.3.14.3.2.29")) {
            return "sha1RSA";
        }

        if (oid.equals("1.2.840.113549.1.1.5")) {
            return "RSA_SHA1RSA";
        }

        if (oid.equals("1.2.840.10040.4.3")) {
            return "DATA_STRUCTURE";
        }

        if (oid.equals("1.2.840.113549.1.1.4")) {
            return "RSA_MD5";
        }

        return PkiHelper.oidToLabel(oid);
    }

    /**
     * Same formatting as getSubjectDn, applied to the issuer name.
     */
    protected String getIssuerDn(X509Cert cert) {
        Vector rdnSets = cert.body.tbs.issuerName.sequence.rdnSets;
        String result = "";

        for (int i = 0; i < rdnSets.size(); i++) {
            RdnSet set = (RdnSet) rdnSets.get(i);
            Vector attributes = set.attributes;

            for (int j = 0; j < attributes.size(); j++) {
                AttributeTypeValue attr = (AttributeTypeValue) attributes.get(j);
                String oid = attr.type.value;
                String value;

                // tag 30 is BMPString
                if (attr.value.tag == 30) {
                    value = ByteUtil.decode(attr.value.data, "UTF-16BE");
                } else {
                    value = ByteUtil.toText(attr.value.data);
                }

                if (value.indexOf(",") >= 0) {
                    value = "\"" + value + "\"";
                }

                if (PkiHelper.getOidName(oid) != null) {
                    oid = PkiHelper.getOidName(oid);
                }

                result += (result.length() > 0 ? ", " : "") + oid + "=" + value;
            }
        }

        return result;
    }

    /**
     * The stored X.509 version number is zero-based, so 0, 1 and 2 map to V1, V2 and V3, and any
     * other value gives an empty string.
     */
    protected String getVersion(X509Cert cert) {
        switch (((CertVersion) cert.body.tbs.versionWrapper.version).value) {
            case 0:
                return "V1";
            case 1:
                return "V2";
            case 2:
                return "V3";
        }
        return "";
    }

    /**
     * Alias and password are ignored: the only key is the one in keyHolder, and the result is null
     * when none was loaded.
     */
    @Override
    public PrivateKey getPrivateKey(String alias, String password) {
        return keyHolder != null ? keyHolder.getPrivateKey() : null;
    }

    /**
     * A loaded key takes precedence over certificates. Otherwise a "*" alias or an exact issuer DN
     * match replaces the match for every such entry, so the last one wins. A case-sensitive
     * substring match only fills an empty match, and a byte-equal certData overrides everything.
     */
    @Override
    public PublicKey getPublicKey(String alias, byte[] certData) {
        if (keyHolder != null) {
            return keyHolder.getPublicKey();
        }

        CertificateEntry match = null;

        for (int i = 0; i < entries.size(); i++) {
            CertificateEntry entry = (CertificateEntry) entries.get(i);
            if (alias.equals("*")
                    || getIssuerDn(entry.certificate).equals(alias)
                    || (match == null && getIssuerDn(entry.certificate).indexOf(alias) > -1)) {
                match = entry;
            }

            if (ByteUtil.bytesEqual(certData, getEncoded(entry.certificate))) {
                match = entry;
            }
        }

        // buildPublicKey returns null when no entry matched.
        return buildPublicKey(match != null ? match.certificate : null);
    }

    /**
     * Rebuilds a JCA public key from the certificate's key fields, reading every integer as
     * unsigned. RSA uses the modulus and exponent; DSA parses the prime, subprime and generator
     * from the algorithm parameters. Any failure becomes a DataFormatException with code 280.
     */
    protected PublicKey buildPublicKey(X509Cert cert) {
        if (cert == null) {
            return null;
        }

        PublicKey publicKey;
        KeyInfo keyInfo = cert.body.tbs.publicKeyInfo.keyInfo;

        if (keyInfo instanceof RsaKeyInfo) {
            try {
                KeyFactory factory = KeyFactory.getInstance("RSA");
                BigInteger modulus = new BigInteger(1, ((RsaKeyInfo) keyInfo).modulus.data);
                BigInteger exponent = new BigInteger(1, ((RsaKeyInfo) keyInfo).exponent.data);
                RSAPublicKeySpec spec = new RSAPublicKeySpec(modulus, exponent);
                publicKey = factory.generatePublic(spec);
            } catch (Exception ex) {
                throw new DataFormatException(280, "Could not validate key data.");
            }
        } else if (keyInfo instanceof DsaKeyInfo) {
            try {
                DsaParams params = new DsaParams();
                byte[] paramData = cert.body.tbs.publicKeyInfo.algorithm.params.encoded();
                params.parse(paramData);
                BigInteger value = new BigInteger(1, ((DsaKeyInfo) keyInfo).data);
                BigInteger prime = new BigInteger(1, params.prime.data);
                BigInteger subprime = new BigInteger(1, params.subprime.data);
                BigInteger generator = new BigInteger(1, params.generator.data);
                DSAPublicKeySpec spec = new DSAPublicKeySpec(value, prime, subprime, generator);
                publicKey = KeyFactory.getInstance("DSA").generatePublic(spec);
            } catch (Exception ex) {
                throw new DataFormatException(280, "Could not validate key data.");
            }
        } else {
            throw new DataFormatException(280, "Unrecognized public key format.");
        }

        return publicKey;
    }

    /**
     * Unlike getPublicKey, a matched certificate takes precedence over keyHolder here. The key's
     * getEncoded bytes are PEM-wrapped as RSA or DSA PUBLIC KEY. With no match and no key, the
     * empty byte array is returned as text.
     */
    @Override
    public String getPublicKeyEncoded(String alias, byte[] certData) {
        PublicKey publicKey = null;
        String algorithm = "";
        CertificateEntry match = null;

        for (int i = 0; i < entries.size(); i++) {
            CertificateEntry entry = (CertificateEntry) entries.get(i);
            if (alias.equals("*")
                    || getIssuerDn(entry.certificate).equals(alias)
                    || (match == null && getIssuerDn(entry.certificate).indexOf(alias) > -1)) {
                match = entry;
            }

            if (ByteUtil.bytesEqual(certData, getEncoded(entry.certificate))) {
                match = entry;
            }
        }

        byte[] encoded = EMPTY_BYTES;
        if (match != null && match.certificate != null) {
            publicKey = buildPublicKey(match.certificate);
            algorithm = getKeyAlgorithm(match.certificate);
        } else if (keyHolder != null) {
            publicKey = keyHolder.getPublicKey();
            if (keyHolder.getKeyType() == 1) {
                algorithm = "RSA";
            } else if (keyHolder.getKeyType() == 2) {
                algorithm = "DSA";
            }
        }

        if (publicKey != null) {
            encoded = publicKey.getEncoded();
        }

        // Any algorithm other than RSA or DSA leaves the bytes unwrapped.
        if (algorithm.equals("RSA")) {
            encoded = ByteUtil.pemEncode(encoded, "RSA PUBLIC KEY");
        } else if (algorithm.equals("DSA")) {
            encoded = ByteUtil.pemEncode(encoded, "DSA PUBLIC KEY");
        }

        return ByteUtil.toText(encoded);
    }

    /**
     * Returns null when no key holder exists or when any step throws. Otherwise the private key's
     * encoded bytes are PEM-wrapped with a label chosen by getKeyType (1 for RSA, 2 for DSA) and
     * left unwrapped for other types.
     */
    @Override
    public String getPrivateKeyEncoded(String alias, String password) {
        String text = null;

        try {
            PrivateKey privateKey;
            if (keyHolder != null) {
                privateKey = keyHolder.getPrivateKey();
            } else {
                return null;
            }

            byte[] encoded = EMPTY_BYTES;
            if (privateKey != null) {
                encoded = privateKey.getEncoded();
            }

            switch (getKeyType()) {
                case 1:
                    encoded = ByteUtil.pemEncode(encoded, "RSA PRIVATE KEY");
                    break;
                case 2:
                    encoded = ByteUtil.pemEncode(encoded, "DSA PRIVATE KEY");
                    break;
            }

            text = ByteUtil.toText(encoded);
        } catch (Exception ex) {
        }

        return text;
    }

    /**
     * Any exception while fetching the key yields false.
     */
    @Override
    public boolean hasPrivateKey(String alias) {
        boolean result = false;

        try {
            if (keyHolder != null) {
                result = keyHolder.getPrivateKey() != null;
            } else {
                return false;
            }
        } catch (Exception ex) {
        }

        return result;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getDefaultAlias(String alias) {
        return "";
    }

    /**
     * With a key loaded, its type is returned; otherwise -1 means the store holds certificates
     * only and 0 means an empty store.
     */
    @Override
    public int getKeyType() {
        if (keyHolder != null) {
            return keyHolder.getKeyType();
        }

        return entries.size() > 0 ? -1 : 0;
    }

    /**
     * Chooses the last entry whose localKeyId (the issuer DN set during parsing) equals alias,
     * falling back to the first entry. It returns that certificate in PEM followed by its issuers,
     * or an empty array for an empty store.
     */
    @Override
    public CertificateData[] getCertificateChain(String alias) {
        Vector result = new Vector();
        X509Cert lead = null;

        for (int i = 0; i < entries.size(); i++) {
            CertificateEntry entry = (CertificateEntry) entries.get(i);
            if (entry.localKeyId.equals(alias)) {
                lead = entry.certificate;
            }
        }

        if (lead == null) {
            if (entries.size() > 0) {
                lead = ((CertificateEntry) entries.get(0)).certificate;
            }
        }

        if (lead != null) {
            result.add(new CertificateData(ByteUtil.pemEncode(getEncoded(lead), "CERTIFICATE")));
            addIssuerChain(getIssuerDn(lead), getSubjectDn(lead), result);
        }

        return (CertificateData[]) result.toArray(new CertificateData[0]);
    }

    /**
     * Appends the first entry whose subject DN equals the given issuer DN, then continues from
     * that entry. A self-issued certificate, or no matching entry, ends the chain.
     */
    private void addIssuerChain(String issuerDn, String subjectDn, Vector result) {
        if (issuerDn.equals(subjectDn)) {
            return;
        }

        for (int i = 0; i < entries.size(); i++) {
            CertificateEntry entry = (CertificateEntry) entries.get(i);
            if (issuerDn.equals(getSubjectDn(entry.certificate))) {
                result.add(new CertificateData(ByteUtil.pemEncode(getEncoded(entry.certificate), "CERTIFICATE")));
                addIssuerChain(getIssuerDn(entry.certificate), getSubjectDn(entry.certificate), result);
                return;
            }
        }
    }

    /**
     * Calls the visitor once per entry, in list order, with the PEM certificate, issuer DN,
     * subject DN, serial and a fixed false. An exception from the visitor stops the loop and
     * propagates.
     */
    @Override
    public void visitCertificates(CertificateVisitor visitor) throws Exception {
        X509Cert cert;
        for (int i = 0; i < entries.size(); i++) {
            cert = ((CertificateEntry) entries.get(i)).certificate;
            visitor.visit(ByteUtil.pemEncode(getEncoded(cert), "CERTIFICATE"),
                    getIssuerDn(cert),
                    getSubjectDn(cert),
                    getSerialNumber(cert),
                    false);
        }
    }

    /**
     * Same order as getCertificateChain: the chosen certificate first, then its issuers.
     */
    @Override
    public Certificate[] getCertificates(String alias) {
        CertificateData[] data = getCertificateChain(alias);
        Certificate[] certs = new Certificate[data.length];
        for (int i = 0; i < data.length; i++) {
            certs[i] = PkiHelper.parseCertificate(data[i].getBytes());
        }
        return certs;
    }

    @Override
    public void setKeyEntry(String alias, Certificate certificate, PrivateKey privateKey, String pem, Certificate[] chain) {
        throw new DataFormatException(702, "Functionality not available");
    }

    @Override
    public void importKeyEntry(String alias, int storeType, int certType, CertificateData certData, CertificateInfo certInfo, Vector chain, String passphrase, int encodingType, String additional) {
        throw new DataFormatException(702, "Functionality not available");
    }

    /**
     * Returns null until lookupCertificate has stored non-empty encoded bytes.
     */
    @Override
    public X509Certificate getCertificate() {
        return (certificateBytes != null && certificateBytes.length > 0)
                ? PkiHelper.parseCertificate(certificateBytes)
                : null;
    }

    @Override
    public void setCertificate(X509Certificate cert) {
        throw new DataFormatException(702, "Functionality not available");
    }
}
