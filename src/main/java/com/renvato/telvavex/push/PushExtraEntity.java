package com.renvato.telvavex.push;

/**
 * The "body" extra of a vendor-channel push click, as parsed by MipushActivity:
 * {"body": {"title": ...}, "extra": {"type": "art", "id": "123"}}.
 */
public class PushExtraEntity {

    private Body body;
    private Extra extra;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * The notification as shown.
     */
    public static class Body {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * What the push points at: type "art" with the article id.
     */
    public static class Extra {
        private String type;
        private String id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
