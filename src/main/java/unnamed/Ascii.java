package unnamed;

public class Ascii implements da0 {
    static final int[] LATCH = {0, 230, 239, 238, 240, 231};

    public Ascii(int type) {
    }

    @Override
    public void j(ga0 context) {
        String m = context.a;
        int p = context.d;
        if (p + 1 < m.length() - context.g && oa2.digit(m.charAt(p)) && oa2.digit(m.charAt(p + 1))) {
            context.d((char) ((m.charAt(p) - '0') * 10 + m.charAt(p + 1) - '0' + 130));
            context.d += 2;
            return;
        }
        int mode = oa2.k(m, p, 0);
        if (mode != 0) {
            context.d((char) LATCH[mode]);
            context.e = mode;
            return;
        }
        char ch = context.a();
        if (ch > 127) {
            context.d((char) 235);
            ch -= 128;
        }
        context.d((char) (ch + 1));
        context.d++;
    }
}
