/*
 * Describes one goods for its detail page: carousel images, the goods' own data with optional
 * flash-sale and group-buy parts, its store, a comment summary and open group orders. Every field
 * has only a getter, so values arrive through reflection, such as a JSON parser, and absent parts
 * read as null, or 0 for the int and long fields. The nested names ListBean and UserBean each
 * appear twice, under CommentBean and under AssOrderBean, as separate unrelated types. Code
 * outside this class must therefore qualify them by their enclosing class, for example
 * GoodsInfoBean.CommentBean.ListBean.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Goods detail answered by info.
 */
public class GoodsInfoBean {
    /**
     * Text, unlike the int flags below it; an absent value reads as null.
     */
    private String user_point;
    /**
     * The int flags is_collect and is_auto_rush read 0 when the answer omits them, so 0 cannot be
     * told apart from a missing value.
     */
    private int is_collect;
    private int is_auto_rush;
    /**
     * Each entry holds only an image string; the list is null rather than empty when absent.
     */
    private List<SlideBean> slide;
    /**
     * Holds the goods' name, prices and description plus the nested freight, rush and assemble
     * objects, any of which may be null.
     */
    private InfoBean info;
    /**
     * Store summary; goodsCount is text, not an int.
     */
    private StoreBean store;
    /**
     * Comment summary: an int count plus one sample entry object.
     */
    private CommentBean comment;
    /**
     * Group orders open for this goods; its count is text, unlike CommentBean's int count.
     */
    private AssOrderBean assemble_order;

    public String getUser_point() {
        return user_point;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_auto_rush() {
        return is_auto_rush;
    }

    public List<SlideBean> getSlide() {
        return slide;
    }

    public InfoBean getInfo() {
        return info;
    }

    public StoreBean getStore() {
        return store;
    }

    public CommentBean getComment() {
        return comment;
    }

    public AssOrderBean getAssemble_order() {
        return assemble_order;
    }

    public static class SlideBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class InfoBean {
        private String name;
        private String image;
        /**
         * price and sales_price are two separate text prices; neither is parsed or compared here.
         */
        private String price;
        private String sales_price;
        private String sales;
        private String description;
        /**
         * An int read as 0 when absent; the assemble object below is a separate field and is not
         * checked against it.
         */
        private int is_assemble;
        private FreightBean freight;
        private RushBean rush;
        private AssembleBean assemble;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getSales() {
            return sales;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_assemble() {
            return is_assemble;
        }

        public FreightBean getFreight() {
            return freight;
        }

        public RushBean getRush() {
            return rush;
        }

        public AssembleBean getAssemble() {
            return assemble;
        }

        public static class FreightBean {
            private String first_price;

            public String getFirst_price() {
                return first_price;
            }
        }

        public static class RushBean {
            private String id;
            private String point;
            private String rule;
            private String reward_0;
            /**
             * A long, so large values fit; nothing in this class lowers it over time, so a screen
             * that counts down must keep its own copy.
             */
            private long countdown;

            public String getId() {
                return id;
            }

            public String getPoint() {
                return point;
            }

            public String getRule() {
                return rule;
            }

            public String getReward_0() {
                return reward_0;
            }

            public long getCountdown() {
                return countdown;
            }
        }

        public static class AssembleBean {
            private String id;
            private String assemble_person;
            private String assemble_price;
            private String rule;
            /**
             * A long like RushBean's countdown, and equally static once read.
             */
            private long countdown;

            public String getId() {
                return id;
            }

            public String getAssemble_person() {
                return assemble_person;
            }

            public String getAssemble_price() {
                return assemble_price;
            }

            public String getRule() {
                return rule;
            }

            public long getCountdown() {
                return countdown;
            }
        }
    }

    public static class StoreBean {
        private String id;
        private String name;
        private String image;
        private String goodsCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getGoodsCount() {
            return goodsCount;
        }
    }

    public static class CommentBean {
        private int count;
        /**
         * A single ListBean object, not a list; count is held separately and is not derived from
         * it.
         */
        private ListBean list;

        public int getCount() {
            return count;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String score;
            private String created_at_format;
            /**
             * Image addresses of the comment; null when absent.
             */
            private List<String> images;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getScore() {
                return score;
            }

            public String getCreated_at_format() {
                return created_at_format;
            }

            public List<String> getImages() {
                return images;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String username;
                private String portrait;

                public String getUsername() {
                    return username;
                }

                public String getPortrait() {
                    return portrait;
                }
            }
        }
    }

    public static class AssOrderBean {
        /**
         * Text, while list below is a real List; the two are not checked against each other.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String end_time;
            private String countdown_append;
            private String need_person_append;
            private UserBean user;

            public String getId() {
                return id;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCountdown_append() {
                return countdown_append;
            }

            public String getNeed_person_append() {
                return need_person_append;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String username;
                private String portrait;

                public String getUsername() {
                    return username;
                }

                public String getPortrait() {
                    return portrait;
                }
            }
        }
    }
}
