package unnamed;

public class ga0 {
    public String a;
    public nc2 b;
    public StringBuilder c = new StringBuilder();
    public int d;
    public int e = -1;
    public SymbolInfo f;
    public int g;

    public ga0(String message) {
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) > 255) {
                Errors.fail("Message contains characters outside ISO-8859-1 encoding.");
            }
        }
        a = message;
    }

    public char a() {
        return a.charAt(d);
    }

    public boolean b() {
        return d < a.length() - g;
    }

    public void c(int n) {
        if (f == null || n > f.dataCapacity) {
            f = SymbolInfo.lookup(n, b);
        }
    }

    public void d(char codeword) {
        c.append(codeword);
    }
}
